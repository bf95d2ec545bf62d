/*
 * Declares stored user and session settings as get/set pairs: phone numbers, the auth cookie set,
 * user and recipient ids, server URLs, environment, package type, admin flag, list filters,
 * dialler size and feature flags. clearAuthCookie and clear are declared beside them without a
 * return value.
 */
package com.dalberia.pps.core.interfaces;

import com.dalberia.pps.core.constants.Environment;

import java.util.HashSet;

@SuppressWarnings("unused")
public interface IPreferencesHelper {

    String getMobileNumber();
    void setMobileNumber(String mobileNumber);
    String getAssignedNumber();
    void setAssignedNumber(String assignedNumber);

    /**
     * The auth cookie is a HashSet of strings, so it can hold several cookie values; hasAuthCookie
     * reports presence without returning them.
     */
    HashSet<String> getCookieAuthString();
    Boolean hasAuthCookie();
    void setCookieAuthString(HashSet<String> cookieAuthString);
    void clearAuthCookie();

    String getUserName();
    void setUserName(String username);
    String getEmpID();
    void setEmpID(String employeeId);

    String getContactID();
    void setContactID(String amtContactId);
    String getRecipientIdForUser();
    void setRecipientIdForUser(String senderRecipientId);
    String getClaimValue();
    void setClaimValue(String claimValue);

    String getPrePopLoginUsername();
    void setPrePopLoginUsername(String prePopLoginUserName);

    /**
     * The general API URL and the auth API URL are stored separately, each with its own getter and
     * setter.
     */
    String getApiURL();
    void setApiURL(String apiURL);
    String getAuthApiURL();
    void setAuthApiURL(String apiURL);

    /**
     * Environment is the type from core.constants, not a string.
     */
    Environment getEnvironment();
    void setEnvironment(Environment env);

    /**
     * Package type is a plain int and no constants for it are declared here.
     */
    int getPackageType();
    void setPackageType(int packageType);

    Boolean isAdmin();
    void setAdmin(Boolean isAdmin);

    String getCurrentMessageFilter();
    void setCurrentMessageFilter(String currentMessageFilter);
    String getCurrentCallFilter();
    void setCurrentCallFilter(String currentCallFilter);

    int diallerSizeCache();
    void setDiallerSizeCache(int diallerSizeCache);

    Boolean getShowOutboundFeatures();
    void setShowOutboundFeatures(Boolean showOutboundFeatures);

    Boolean hasOutboundNumber();
    void setHasOutboundNumber(Boolean hasOutboundNumber);
    void setShowRecipientLabels(Boolean showRecipientLabels);

    /**
     * hasHasDalberia is the getter paired with setHasDalberia below.
     */
    Boolean hasShowRecipientLabels();
    Boolean hasHasDalberia();
    void setHasDalberia(Boolean hasDalberia);

    void clear();
}
