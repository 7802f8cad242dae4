/*
 * Carries one version record: systemType, versionNumber, downloadLink, updateType, portType and
 * updateInstructions. Each is a private string whose getter and setter pass the value through
 * unchanged, and no comparison or update decision is made here.
 */
package com.branelix.park.bean;

public class VersionBean {

    private String systemType;
    /**
     * versionNumber is text. Comparing it as a String orders "10" before "9", so any caller that
     * orders versions has to parse it first.
     */
    private String versionNumber;
    private String downloadLink;
    private String updateType;
    private String portType;
    private String updateInstructions;

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }



    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getUpdateInstructions() {
        return updateInstructions;
    }

    public void setUpdateInstructions(String updateInstructions) {
        this.updateInstructions = updateInstructions;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
