/*
 * Wraps a server reply whose payload arrives as one raw string in data, alongside the inherited
 * error fields.
 */
package in.kaka.lib.models;

/**
 * 服务器交互业务类
 *
 */
public class CommonInfo extends BaseInfo {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CommonInfo{" +
                "data='" + data + '\'' +
                '}';
    }
}
