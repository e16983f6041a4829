/*
 * Describes one training area as a mutable bean: an area id, a region id, a name, a map image URL
 * and a latitude/longitude pair, each behind its own accessor pair.
 */
package in.kaka.lib.models;

public class TrainingAreaInfo extends BaseInfo {
    /**
     * regionId and trainingAreaId are separate ids that both default to 0, so 0 is also what an id
     * that was never set reads as.
     */
    private int regionId;
    private int trainingAreaId;
    private String name;
    private String mapImgUrl;

    /**
     * Coordinates are stored as given, with no range check, and stay 0.0 when never set.
     */
    private double lat;
    private double lng;

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMapImgUrl(String mapImgUrl) {
        this.mapImgUrl = mapImgUrl;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getName() {
        return name;
    }

    public String getMapImgUrl() {
        return mapImgUrl;
    }

    public double getLat() {
        return lat;
    }

    public int getTrainingAreaId() {
        return trainingAreaId;
    }

    public void setTrainingAreaId(int trainingAreaId) {
        this.trainingAreaId = trainingAreaId;
    }

    @Override
    public String toString() {
        return "TrainingAreaInfo{" +
                "regionId=" + regionId +
                ", trainingAreaId=" + trainingAreaId +
                ", name='" + name + '\'' +
                ", mapImgUrl='" + mapImgUrl + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                '}';
    }
}
