/*
 * Carries an account from the agent to the game's OnLogin. Fields stay null until set. The dynamic
 * parameter list starts empty, keeps insertion order and duplicates, and GetDynamicParams returns
 * that list itself, so a caller's changes show in this object.
 */
package com.pellalix.channelagent;

import java.util.ArrayList;
import java.util.List;

/** The account that a channel signed in, as the game receives it. */
public class LoginData {
    private String accountId;
    private String token;
    private String timeStamp;
    private final List<String> dynamicParams = new ArrayList<>();

    public void SetAccountId(String accountId) { this.accountId = accountId; }

    public String GetAccountId() { return accountId; }

    public void SetToken(String token) { this.token = token; }

    public String GetToken() { return token; }

    public void SetTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }

    public String GetTimeStamp() { return timeStamp; }

    public void AddDynamicParams(String param) { dynamicParams.add(param); }

    public List<String> GetDynamicParams() { return dynamicParams; }
}
