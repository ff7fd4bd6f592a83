/*
 * Row holder for the login table: token, login type and contents as public strings that
 * LoginFileDaoImpl binds directly.
 */
package com.mivazo.db;

public class LoginFile {
    public String jToken;
    public String loginType;
    public String loginContents;

    public void setLoginContents(String loginContents) {
        this.loginContents = loginContents;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setJToken(String jToken) {
        this.jToken = jToken;
    }


}
