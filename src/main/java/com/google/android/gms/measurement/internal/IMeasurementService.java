/*
 * Binder-facing contract, as an IInterface, for a measurement service. Every call can throw
 * RemoteException, so callers must handle failure of the remote call. Most methods take an
 * AppMetadata; some query methods have parallel forms that take Strings in its place. Results
 * marked @Nullable may come back as null and must be checked.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.List;

public interface IMeasurementService extends IInterface {
    @Nullable
    String getAppInstanceId(AppMetadata appMetadata) throws RemoteException;

    @Nullable
    List<UserAttribute> getAllUserPropertiesForApp(AppMetadata appMetadata, boolean z) throws RemoteException;

    void setDefaultConsent(Bundle bundle, AppMetadata appMetadata) throws RemoteException;

    @Nullable
    byte[] getEventBytes(EventParams eventParams, String str) throws RemoteException;

    void clearConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) throws RemoteException;

    void updateAppConfig(AppMetadata appMetadata) throws RemoteException;

    List<ConditionalUserProperty> getConditionalUserPropertiesList(String str, @Nullable String str2, @Nullable String str3) throws RemoteException;

    void logEventForApp(EventParams eventParams, AppMetadata appMetadata) throws RemoteException;

    void fetchAppConfig(AppMetadata appMetadata) throws RemoteException;

    void logEventWithTimestamp(long j, @Nullable String str, @Nullable String str2, String str3) throws RemoteException;

    List<ConditionalUserProperty> getConditionalUserPropertiesForApp(@Nullable String str, @Nullable String str2, AppMetadata appMetadata) throws RemoteException;

    void registerApp(AppMetadata appMetadata) throws RemoteException;

    void setUserProperty(UserAttribute userAttribute, AppMetadata appMetadata) throws RemoteException;

    void addConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) throws RemoteException;

    void resetAnalyticsData(AppMetadata appMetadata) throws RemoteException;

    void logEventWithOrigin(EventParams eventParams, String str, @Nullable String str2) throws RemoteException;

    List<UserAttribute> getUserPropertiesForAppList(String str, @Nullable String str2, @Nullable String str3, boolean z) throws RemoteException;

    List<UserAttribute> getUserPropertiesForAppWithFilter(@Nullable String str, @Nullable String str2, boolean z, AppMetadata appMetadata) throws RemoteException;
}
