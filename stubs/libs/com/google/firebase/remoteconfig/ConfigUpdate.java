// Stand-in for Firebase Remote Config's update event, which no registry here serves.
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
