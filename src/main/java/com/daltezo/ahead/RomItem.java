/*
 * Holds a ROM item's id, name and feature info as a mutable bean. The name has a setter but no
 * getter.
 */
package com.daltezo.ahead;

public class RomItem {

    public int id;

    public String name;

    public RomFeatureInfo featureInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Prints all three fields; a null name or featureInfo appears as "null" through string
     * concatenation.
     */
    @Override
    public String toString() {
        return "{ RomItem : mId = " + id + " mName = " + name + " mFeatureInfo = " + featureInfo + " }";
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setFeatureInfo(RomFeatureInfo featureInfo) {
        this.featureInfo = featureInfo;
    }

    public RomFeatureInfo getFeatureInfo() {
        return featureInfo;
    }
}
