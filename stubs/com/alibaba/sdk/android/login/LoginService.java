// Stand-in for the Alibaba Baichuan (Taobao) login service, which no registry serves:
// showLogin signs a user in at once (nick and avatar from the System properties
// "standin.login.nick" / "standin.login.avatar"), logout signs them out.
package com.alibaba.sdk.android.login;

import android.app.Activity;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;

public class LoginService {

    private final Session session = new Session();

    public void showLogin(Activity activity, LoginCallback callback) {
        User user = new User();
        user.nick = System.getProperty("standin.login.nick", "tester");
        user.avatarUrl = System.getProperty("standin.login.avatar", "http://api.example/img/avatar.png");
        session.setUser(user);
        session.setLogin(true);
        if (callback != null) {
            callback.onSuccess(session);
        }
    }

    public Session getSession() {
        return session;
    }

    public void logout(Activity activity, LogoutCallback callback) {
        session.setLogin(false);
        session.setUser(new User());
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
