/*
 * Home screen for a signed-in student. It greets the student by the name saved in the
 * "SignInState" preferences. Its three cards open the Assignements, Circulars and TimeTable
 * screens, each in a new activity on top of this one.
 */
package org.ixdalor.lbs_referralsystem.StudentPortal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.ixdalor.lbs_referralsystem.databinding.DashboardBinding

class Dashboard : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The "name" stored by SignInStudent.
        binding.studentName.text =
            getSharedPreferences("SignInState", Context.MODE_PRIVATE).getString("name", "")

        binding.assignments.setOnClickListener { startActivity(Intent(this, Assignements::class.java)) }
        binding.circulars.setOnClickListener { startActivity(Intent(this, Circulars::class.java)) }
        binding.timetable.setOnClickListener { startActivity(Intent(this, TimeTable::class.java)) }
    }
}
