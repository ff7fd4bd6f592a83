/*
 * Holds one deeplink row, a link and its content, both starting as "". parent is not written by
 * DeeplinkDaoImpl and is set only through setParent; fetchDeeplink reads it after its task ends.
 */
package com.mivazo.db;

public class DeeplinkUtility {
    public String callActionLink="";
    public String deeplinkContent="";
    DeeplinkUtility parent;

    public String getCallActionLink() {
        return callActionLink;
    }

    public DeeplinkUtility getParent() {
        return parent;
    }

    public void setCallActionLink(String callActionLink) {
        this.callActionLink = callActionLink;
    }

    public void setParent(DeeplinkUtility deeplinkReference) {
        this.parent = deeplinkReference;
    }

    public void setDeeplinkContent(String deeplinkContent) {
        this.deeplinkContent = deeplinkContent;
    }
}
