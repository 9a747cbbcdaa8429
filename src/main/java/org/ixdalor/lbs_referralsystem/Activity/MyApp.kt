/*
 * Application subclass whose onCreate only runs the platform's default setup.
 */
package org.ixdalor.lbs_referralsystem.Activity

import android.app.Application

class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
    }

}
