/*
 * Only a nested holder, NimBean, whose accid and token fields can be read but not set here.
 */
package com.privilin.etherealsoundelderly.user;

import java.io.Serializable;

/**
 * The user's instant-messaging account (UserBean's nimInfo).
 */
public class NimUserBean {
    public static class NimBean implements Serializable {
        private String accid;
        private String token;

        public String getAccid() {
            return accid;
        }

        public String getToken() {
            return token;
        }
    }
}
