package org.ixdalor.lbs_referralsystem.HelperClasses

import org.json.JSONObject

class ProfileData {
//------- Combines data can be accessed through all session in app ----------//
    object studentprofile{
       var profileData: JSONObject = JSONObject()
    }
    /**
     * Separate from studentprofile, so each role keeps its own profile data.
     */
    object promoterprofile{
        var profileData: JSONObject = JSONObject()
    }
}
