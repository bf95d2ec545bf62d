/*
 * Builds a ClaimModel from a list of auth claims by checking whether each claim's type contains
 * one of the role markers; an empty list returns the ClaimModel as constructed.
 */
package com.dalberia.pps.util;

import com.dalberia.pps.models.auth.AuthClaimModel;
import com.dalberia.pps.models.ui.ClaimModel;

import java.util.ArrayList;

import timber.log.Timber;

public class AuthUtil
{
    public static ClaimModel isPPSUser(ArrayList<AuthClaimModel> claims)
    {
        ClaimModel claimModel = new ClaimModel();

        for (AuthClaimModel claim : claims)
        {
            Timber.d(claim.toString());

            // The matching uses contains, so a type holding UK_PPS_ADMIN_SUSPEND sets user, admin
            // and suspended all at once. The identifier ends up as the value of the last claim
            // whose type contains UK_PPS.
            if (claim.getType().contains("UK_PPS"))
            {
                claimModel.setUser(true);
                claimModel.setIdentifier(claim.getValue());
            }
            if (claim.getType().contains("UK_PPS_ADMIN"))
            {
                claimModel.setAdmin(true);
                claimModel.setIdentifier(claim.getValue());
            }
            if (claim.getType().contains("UK_PPS_ADMIN_SUSPEND"))
            {
                claimModel.setSuspended(true);
            }
            if (claim.getType().contains("UK_PPS_ADMIN_ONHOLD"))
            {
                claimModel.setOnHold(true);
            }
        }

        return claimModel;
    }
}
