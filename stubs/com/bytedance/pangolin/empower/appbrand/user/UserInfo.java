package com.bytedance.pangolin.empower.appbrand.user;

/**
 * Stand-in for Pangrowth's user profile handed to its mini-games (EPManager.setUserInfo).
 */
public class UserInfo {
    public boolean isLogin;
    public String avatarUrl;
    public String country;
    public String language;
    public String gender;
    public String sessionId;
    public String userId;
    public String nickName;
    public boolean isVerified;
}
