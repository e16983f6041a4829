/*
 * Wraps a single file name, set and read through one accessor pair and printed by toString. It
 * stays null until setFileName is called.
 */
package in.kaka.lib.models;

public class UploadFileInfo extends BaseInfo {
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return "UploadFileInfo{" +
                "fileName='" + fileName + '\'' +
                '}';
    }
}
