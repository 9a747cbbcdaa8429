package org.ixdalor.lbs_referralsystem.HelperClasses

/**
 * Totals shared across all screens for the whole app session; every value starts at 0.
 */
class CommisionData {
//------- Combines data can be accessed through all session in app ----------//
    object staticated{
        var totalCommission: Int = 0
        var commissionCleared: Int = 0
        var commissionPending: Int = 0
    }
}
