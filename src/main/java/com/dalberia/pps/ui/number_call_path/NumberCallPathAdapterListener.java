/*
 * Callbacks a row adapter fires for row actions such as delete, skip, ring time and edits, for
 * follow-up destination and order choices, and for the add-number row. Positions index the model
 * list the activity reads rows from.
 */
package com.dalberia.pps.ui.number_call_path;

import android.view.View;

public interface NumberCallPathAdapterListener {
    void deleteOnClick(View view, int position);
    void skipOnClick(View view, int position, Boolean skip);
    void ringForOnClick(View view, int position);
    void onEditAnything();
    void thenVoicemailSelected(View view);
    void thenDalberiaSelecetd(View view);
    void newNumberRingFor(View view, String ringTime);
    void newNumberAdd(View view);
    void newNumberEditNumber(View view, String number);
    void addNewNumber(Boolean add);
    void onNumberEdit(int position, String number);
    void onOrderNumbersAsListedSelection();
    void onOrderInRandomOrderSelection();
}
