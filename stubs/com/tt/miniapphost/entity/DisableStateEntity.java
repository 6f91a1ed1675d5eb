package com.tt.miniapphost.entity;

/** Stand-in for the mini-app runtime's description of why a kind of mini-app is disabled; no member is used. */
public class DisableStateEntity {
}
