/*
 * Models a region tree: each RegionInfo has an id, a name, its parent's id, a training area count
 * and an optional list of child regions. Two static helpers flatten a tree into name lists.
 * getDistricts takes the names of the first top-level region's children. getStreets collects, for
 * each child of every top-level region, the names of that child's own children.
 */
package in.kaka.lib.models;

import java.util.ArrayList;
import java.util.List;

public class RegionInfo extends BaseInfo {
    private int trainingAreaCount;
    private int regionId;
    private String name;
    private int parentId;
    private List<RegionInfo> children;

    public int getTrainingAreaCount() {
        return trainingAreaCount;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setTrainingAreaCount(int trainingAreaCount) {
        this.trainingAreaCount = trainingAreaCount;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<RegionInfo> getChildren() {
        return children;
    }

    public void setChildren(List<RegionInfo> children) {
        this.children = children;
    }

    public static List<String> getDistricts(List<RegionInfo> regionList) {
        // A null list gives null rather than an empty list; otherwise the list must hold at least
        // one region, since element 0 is read.
        if (regionList == null) {
            return null;
        }

        List<String> districtList = new ArrayList<>();
        List<RegionInfo> districtRegions = regionList.get(0).getChildren();
        if (districtRegions != null) {
            for (RegionInfo districtRegion : districtRegions) {
                districtList.add(districtRegion.getName());
            }
        }
        return districtList;
    }

    public static List<List<String>> getStreets(List<RegionInfo> regionList) {
        if (regionList == null) {
            return null;
        }

        // Example: regions [A{d1{s1,s2}, d2}] give [["s1","s2"], []]. A district with no children
        // still adds an empty list, so with one top-level region the nth inner list matches the
        // nth name from getDistricts.
        List<List<String>> streetList = new ArrayList<>();
        for (int i = 0; i < regionList.size(); i++) {
            List<RegionInfo> districtRegions = regionList.get(i).getChildren();
            // A top-level region without children adds nothing, not even an empty list.
            if (districtRegions == null) {
                continue;
            }
            for (RegionInfo districtRegion : districtRegions) {
                List<String> streets = new ArrayList<>();
                List<RegionInfo> streetRegions = districtRegion.getChildren();
                if (streetRegions != null) {
                    for (RegionInfo streetRegion : streetRegions) {
                        streets.add(streetRegion.getName());
                    }
                }
                streetList.add(streets);
            }
        }
        return streetList;
    }

    @Override
    public String toString() {
        return "RegionInfo{" +
                "trainingAreaCount=" + trainingAreaCount +
                ", regionId=" + regionId +
                ", name='" + name + '\'' +
                ", parentId=" + parentId +
                ", children=" + children +
                '}';
    }
}
