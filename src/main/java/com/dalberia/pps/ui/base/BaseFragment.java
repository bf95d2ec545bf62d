/*
 * Extends Fragment without adding any members or behavior.
 */
package com.dalberia.pps.ui.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
