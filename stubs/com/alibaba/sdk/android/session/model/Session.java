// Stand-in for the Alibaba Baichuan login session, which no registry serves:
// kept by the stand-in LoginService; when nobody is signed in, the user has no nick or avatar.
package com.alibaba.sdk.android.session.model;

public class Session {

    private boolean login;
    private User user = new User();

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
