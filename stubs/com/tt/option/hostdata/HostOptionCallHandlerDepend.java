package com.tt.option.hostdata;

/** Stand-in for the mini-app runtime's interface of the host's option call handler; no member is called here. */
public interface HostOptionCallHandlerDepend {
}
