// Stand-in for the Alibaba Baichuan signed-in user, which no registry serves.
package com.alibaba.sdk.android.session.model;

public class User {

    public String nick;
    public String avatarUrl;
}
