package com.umeng.update;

/**
 * Stand-in for the update service's answer: the newest version it knows.
 */
public class UpdateResponse {
    public String version;
}
