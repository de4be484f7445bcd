package com.valvilio.tech.mobile.analytics.rat;

import android.Manifest;
import android.content.Context;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import utils.PermissionUtils;

/**
 * The cells the device is registered on, one RatSessionInfo each in the order the telephony service
 * reports them; RatEventTracker sends the first two as the sim1 and sim2 mno fields. Empty without
 * ACCESS_FINE_LOCATION. A value the cell does not report stays Integer.MAX_VALUE (the platform's
 * UNAVAILABLE), which RatSessionInfo reads as unset.
 */
public final class CellularInfo {
    private final Context appContext;

    public CellularInfo(Context context) {
        appContext = context.getApplicationContext();
    }

    @SuppressWarnings("MissingPermission")
    public List<RatSessionInfo> getSessions() {
        final List<RatSessionInfo> sessions = new ArrayList<>();
        if (!PermissionUtils.INSTANCE.hasPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return sessions;
        }
        final TelephonyManager telephonyManager = appContext.getSystemService(TelephonyManager.class);
        final List<CellInfo> cells = telephonyManager == null ? null : telephonyManager.getAllCellInfo();
        if (cells == null) {
            return sessions;
        }
        for (CellInfo cell : cells) {
            if (!cell.isRegistered()) {
                continue;
            }
            final RatSessionInfo info = new RatSessionInfo();
            if (cell instanceof CellInfoLte) {
                final CellIdentityLte id = ((CellInfoLte) cell).getCellIdentity();
                final CellSignalStrengthLte signal = ((CellInfoLte) cell).getCellSignalStrength();
                setIdentity(info, id.getMccString(), id.getMncString(), id.getTac(), id.getCi());
                info.setSdkVersion(id.getPci());
                info.setAppId(signal.getRsrp());
                info.setBatchSize(signal.getRsrq());
                info.setSessionId(signal.getRssi());
                info.setRetryCount(signal.getRssnr());
            } else if (cell instanceof CellInfoWcdma) {
                final CellIdentityWcdma id = ((CellInfoWcdma) cell).getCellIdentity();
                setIdentity(info, id.getMccString(), id.getMncString(), id.getLac(), id.getCid());
                info.setSdkVersion(id.getPsc());
                info.setAppId(((CellInfoWcdma) cell).getCellSignalStrength().getDbm());
                info.setPageId(((CellInfoWcdma) cell).getCellSignalStrength().getEcNo());
            } else if (cell instanceof CellInfoGsm) {
                final CellIdentityGsm id = ((CellInfoGsm) cell).getCellIdentity();
                setIdentity(info, id.getMccString(), id.getMncString(), id.getLac(), id.getCid());
                info.setAppId(((CellInfoGsm) cell).getCellSignalStrength().getDbm());
            } else {
                continue;
            }
            sessions.add(info);
        }
        return sessions;
    }

    /**
     * mcc, mnc, location area (loc_id) and cell id (cell_id); these four make the cgi.
     */
    private static void setIdentity(RatSessionInfo info, String mcc, String mnc, int areaCode, int cellId) {
        info.setAppName(mcc);
        info.setAppVersion(mnc);
        info.setRatAccountId(areaCode);
        info.setTimestamp(cellId == Integer.MAX_VALUE ? Long.MAX_VALUE : (long) cellId);
    }
}
