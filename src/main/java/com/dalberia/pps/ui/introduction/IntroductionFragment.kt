/*
 * Shows one intro slide: the position passed to newInstance selects a title and a description from
 * two parallel arrays of string resources. The adapter creates one of these per pager page.
 */
package com.dalberia.pps.ui.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dalberia.pps.R
import com.dalberia.pps.ui.components.CustomTextView

class IntroductionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_introduction_text, container, false)

        val tvTitle = view.findViewById<CustomTextView>(R.id.introduction_slider_text_title)
        val tvDescription = view.findViewById<CustomTextView>(R.id.introduction_slider_text_description)

        // A missing key reads as 0, but a null arguments bundle makes the !! throw.
        val position = arguments?.getInt("position", 0)!!

        // The position must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException.
        tvTitle.setText(HEADERS[position])
        tvDescription.setText(DESCRIPTIONS[position])

        return view
    }

    companion object {

        /**
         * HEADERS and DESCRIPTIONS are indexed together and must stay the same length, since the
         * adapter's page count is taken from DESCRIPTIONS.
         */
        val HEADERS = intArrayOf(
                R.string.intro_header_1,
                R.string.intro_header_2,
                R.string.intro_header_3,
                R.string.intro_header_4,
                R.string.intro_header_5)

        val DESCRIPTIONS = intArrayOf(
                R.string.intro_text_1,
                R.string.intro_text_2,
                R.string.intro_text_3,
                R.string.intro_text_4,
                R.string.intro_text_5)

        fun newInstance(position: Int): IntroductionFragment {
            val f = IntroductionFragment()

            // The position travels in the arguments bundle, which the framework restores when it
            // recreates the fragment.
            val args = Bundle()
            args.putInt("position", position)

            f.arguments = args
            return f
        }
    }
}
