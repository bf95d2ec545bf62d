/*
 * Builds ready-to-use dialogs without showing them, in two families: platform AlertDialog and
 * ProgressDialog, and MaterialDialog from the material-dialogs builder. Overloads that take
 * resource ids resolve their strings through the Context and delegate to the String overloads.
 * Most Material variants apply FontUtil's regular typeface to title and content. The plain text
 * variants set the content after build() and then run Linkify over the content view so that links
 * in it can be tapped. Every Material variant wrapped in a try block returns null when building
 * throws, some after logging through Timber, so callers must null-check before calling show().
 */
package com.dalberia.pps.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.util.Linkify;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalberia.pps.R;

import timber.log.Timber;

/**
 * Holds no state; every method is static and returns a newly built dialog that the caller still
 * has to show.
 */
public final class DialogFactory {

    /**
     * The neutral OK button has a null listener, so tapping it does nothing beyond the AlertDialog
     * default of dismissing the dialog.
     */
    public static Dialog createSimpleOkErrorDialog(Context context, String title,
                                                   String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(R.string.dialog_action_ok, null)
                .create();
    }

    public static Dialog createSimpleOkErrorDialog(Context context, int titleResource,
                                                   int messageResource) {
        // Both ids are resolved before anything is built, so an unknown id throws from getString
        // and no dialog is created.
        return createSimpleOkErrorDialog(context, context.getString(titleResource),
                context.getString(messageResource));
    }

    /**
     * Resolves the id with context.getString and hands off to the String overload below.
     */
    public static Dialog createGenericErrorDialog(Context context, int messageResource) {
        return createGenericErrorDialog(context, context.getString(messageResource));
    }

    public static Dialog createGenericErrorDialog(Context context, String message) {
        // Has no title, and OK sits on the positive button rather than the neutral one; tapping it
        // still only dismisses.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_action_ok, null)
                .create();
    }

    public static ProgressDialog createProgressDialog(Context context, int messageResource) {
        return createProgressDialog(context, context.getString(messageResource));
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        // Only the message is set; spinner style, indeterminate mode and cancelability stay at the
        // ProgressDialog defaults unless the caller changes them before show().
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }

    //region Material Dialogs
    public static MaterialDialog createMaterialProgressDialog(Context context, String content) {
        // progress(true, 0) selects an indeterminate spinner, for which the max of 0 plays no
        // part. cancelable(false) blocks Back and outside taps, so the code that shows it must
        // also dismiss it when the work ends.
        return new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    public static MaterialDialog createCancelableMaterialProgressDialog(Context context, String content) {
        // Differs from the previous method only by cancelable(true), so the user can close the
        // spinner with Back or an outside tap while the work keeps running.
        return new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .cancelable(true)
                .build();
    }

    public static MaterialDialog createOkMaterialDialog(Context context, String content) {
        try {
            // The dismiss listener is an empty no-op. Typeface.createFromAsset throws if the font
            // asset can't be read, which lands in the catch below and makes the method return null
            // after logging.
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .positiveText(R.string.Ok)
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .typeface(FontUtil.getRegularTypeFace(context), FontUtil.getRegularTypeFace(context))
                    .build();
            // Content is set after build() rather than through the builder so that the next line
            // can work on the TextView that now holds the text.
            dialog.setContent(content);
            // Linkify.ALL marks web URLs, email addresses, phone numbers and map addresses in the
            // text as tappable links. It scans the text currently in the view, so it has to run
            // after setContent.
            Linkify.addLinks(dialog.getContentView(), Linkify.ALL);
            return dialog;
        } catch (Exception e) {
            Timber.e(e, "Error creating dialog");
        }
        return null;
    }

    /**
     * Titled variant. Like the previous overload, a failure here is logged and returns null.
     */
    public static MaterialDialog createOkMaterialDialog(Context context, String title, String content) {
        try {
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .title(title)
                    .positiveText(R.string.Ok)
                    .typeface(FontUtil.getRegularTypeFace(context), FontUtil.getRegularTypeFace(context))
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .build();
            dialog.setContent(content);
            Linkify.addLinks(dialog.getContentView(), Linkify.ALL);
            return dialog;
        } catch (Exception e) {
            Timber.e(e, "Error creating dialog");
        }
        return null;
    }

    /**
     * autoDismiss(false) means tapping OK does not close the dialog. positiveAction has to call
     * dismiss() itself, and only then does dismissAction fire. Unlike the two overloads above, a
     * build failure here is swallowed without logging.
     */
    public static MaterialDialog createOkMaterialDialog(Context context, String title, String content,
                                                        DialogInterface.OnDismissListener dismissAction,
                                                        MaterialDialog.SingleButtonCallback positiveAction) {
        try {
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .title(title)
                    .dismissListener(dismissAction)
                    .onPositive(positiveAction)
                    .autoDismiss(false)
                    .positiveText(R.string.Ok)
                    .typeface(FontUtil.getRegularTypeFace(context), FontUtil.getRegularTypeFace(context))
                    .build();
            dialog.setContent(content);
            Linkify.addLinks(dialog.getContentView(), Linkify.ALL);
            return dialog;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * cancelable(false) stops Back and outside taps from closing the dialog, leaving OK, which
     * still auto-dismisses, or a programmatic dismiss as the ways out. dismissAction runs after
     * either of them.
     */
    public static MaterialDialog createOkMaterialDialog(Context context, String content, DialogInterface.OnDismissListener dismissAction) {
        try {
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .positiveText(R.string.Ok)
                    .cancelable(false)
                    .typeface(FontUtil.getRegularTypeFace(context), FontUtil.getRegularTypeFace(context))
                    .dismissListener(dismissAction)
                    .build();
            dialog.setContent(content);
            Linkify.addLinks(dialog.getContentView(), Linkify.ALL);
            return dialog;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * The cancelable argument is passed to autoDismiss. When it is false, tapping OK no longer
     * closes the dialog by itself, but Back and outside taps still do, and dismissAction fires on
     * whichever close happens.
     */
    public static MaterialDialog createOkMaterialDialog(Context context, String content,boolean cancelable, DialogInterface.OnDismissListener dismissAction) {
        try {
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .positiveText(R.string.Ok)
                    .typeface(FontUtil.getRegularTypeFace(context), FontUtil.getRegularTypeFace(context))
                    .autoDismiss(cancelable)
                    .dismissListener(dismissAction)
                    .build();
            dialog.setContent(content);
            Linkify.addLinks(dialog.getContentView(), Linkify.ALL);
            return dialog;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * The positive button shows the caller's buttonText and runs action; the negative button shows
     * the OK string and has no callback. For example, with buttonText "Retry", tapping Retry runs
     * action and then closes the dialog under the default autoDismiss, while tapping OK only
     * closes it.
     */
    public static MaterialDialog createCustomOkAndDismissMaterialDialog(Context context, String content,
                                                                        String buttonText,
                                                                        MaterialDialog.SingleButtonCallback action) {
        try {
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .positiveText(buttonText)
                    .typeface(FontUtil.getRegularTypeFace(context), FontUtil.getRegularTypeFace(context))
                    .onPositive(action)
                    .negativeText(R.string.Ok)
                    .build();
            dialog.setContent(content);
            Linkify.addLinks(dialog.getContentView(), Linkify.ALL);
            return dialog;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * No callbacks are attached, so OK and Cancel both just dismiss the dialog, and nothing
     * reports which one was pressed.
     */
    public static MaterialDialog createOkCancelMaterialDialog(Context context, String content) {
        try {
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .positiveText(R.string.Ok)
                    .negativeText(R.string.Cancel)
                    .typeface(FontUtil.getRegularTypeFace(context), FontUtil.getRegularTypeFace(context))
                    .build();
            dialog.setContent(content);
            Linkify.addLinks(dialog.getContentView(), Linkify.ALL);
            return dialog;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Only the positive button runs callback; the negative button just dismisses. The caller
     * therefore learns about a positive choice only through callback being invoked.
     */
    public static MaterialDialog createCustomMaterialDialogTwoOptions(Context context,
                                                                      String content,
                                                                      String positiveText,
                                                                      String negativeText,
                                                                      MaterialDialog.SingleButtonCallback callback) {
        try {
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .positiveText(positiveText)
                    .onPositive(callback)
                    .typeface(FontUtil.getRegularTypeFace(context), FontUtil.getRegularTypeFace(context))
                    .negativeText(negativeText)
                    .build();
            dialog.setContent(content);
            Linkify.addLinks(dialog.getContentView(), Linkify.ALL);
            return dialog;
        } catch (Exception e) {

        }
        return null;
    }

    public static MaterialDialog createCustomMaterialDialogTwoOptions(Context context,
                                                                      String title,
                                                                      String content,
                                                                      String positiveText,
                                                                      String negativeText,
                                                                      MaterialDialog.SingleButtonCallback callback) {
        try {
            // Identical to the overload above apart from the added title.
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .title(title)
                    .positiveText(positiveText)
                    .onPositive(callback)
                    .typeface(FontUtil.getRegularTypeFace(context), FontUtil.getRegularTypeFace(context))
                    .negativeText(negativeText)
                    .build();
            dialog.setContent(content);
            Linkify.addLinks(dialog.getContentView(), Linkify.ALL);
            return dialog;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * alwaysCallSingleChoiceCallback makes singleChoiceListener run on every row tap instead of
     * waiting for a button press. selectedItem is the index of the row shown as checked when the
     * dialog opens.
     */
    public static MaterialDialog createCustomMaterialDialogSingleChoice(Context context,
                                                                        String[] items,
                                                                        int selectedItem,
                                                                        MaterialDialog.ListCallbackSingleChoice singleChoiceListener,
                                                                        MaterialDialog.SingleButtonCallback callback) {
        // Starts as null so that a build failure, once logged, falls through and returns null.
        MaterialDialog dialog = null;
        try {
            dialog = new MaterialDialog.Builder(context)
                    .items(items)
                    .backgroundColor(context.getResources().getColor(R.color.white))
                    .itemsCallbackSingleChoice(selectedItem, singleChoiceListener)
                    .alwaysCallSingleChoiceCallback()
                    .onPositive(callback)
                    .typeface(FontUtil.getRegularTypeFace(context), FontUtil.getRegularTypeFace(context))
                    .build();

        } catch (Exception e) {
            Timber.e(e, "Error creating dialog");
        }
        return dialog;
    }

    /**
     * autoDismiss(false) keeps the list open after a row tap, and cancelable(false) blocks Back
     * and outside taps, so callback is responsible for dismissing the dialog.
     */
    public static MaterialDialog createCustomMaterialDialogListChoice(Context context,
                                                                      String[] items,
                                                                      MaterialDialog.ListCallback callback) {
        MaterialDialog dialog = null;
        try {
            dialog = new MaterialDialog.Builder(context)
                    .backgroundColor(context.getResources().getColor(R.color.white))
                    .itemsCallback(callback)
                    .cancelable(false)
                    .items(items)
                    .dividerColorRes(R.color.gray)
                    .autoDismiss(false)
                    .typeface(FontUtil.getRegularTypeFace(context), FontUtil.getRegularTypeFace(context))
                    .build();

        } catch (Exception e) {

        }
        return dialog;
    }

    /**
     * Rows are drawn by ActionItemAdapter from items, with the rows at disabledPositions disabled.
     * No list callback is given to the builder (null), so clicks go through the adapter's
     * ItemCallback.
     */
    public static MaterialDialog createCustomMaterialDialogListChoice(Context context,
                                                                      String[] items,
                                                                      Integer[] disabledPositions,
                                                                      ActionItemAdapter.ItemCallback callback) {
        MaterialDialog dialog = null;
        try {
            // The adapter is created and given its callback first because the builder needs it as
            // input.
            ActionItemAdapter adapter = new ActionItemAdapter(items, disabledPositions);
            adapter.setCallbacks(callback);
            dialog = new MaterialDialog.Builder(context)
                    .backgroundColor(context.getResources().getColor(R.color.white))
                    .adapter(adapter, null)
                    .autoDismiss(true)
                    .dividerColorRes(R.color.gray)
                    .build();
            // A dialog exists only after build() returns, so the adapter can receive a reference
            // to it only at this point.
            adapter.setDialog(dialog);

        } catch (Exception e) {

        }
        return dialog;
    }

    /**
     * Same as the previous overload, plus a title tinted with the pps_orange color.
     */
    public static MaterialDialog createCustomMaterialDialogListChoice(Context context,
                                                                      String title,
                                                                      String[] items,
                                                                      Integer[] disabledPositions,
                                                                      ActionItemAdapter.ItemCallback callback) {
        MaterialDialog dialog = null;
        try {
            ActionItemAdapter adapter = new ActionItemAdapter(items, disabledPositions);
            adapter.setCallbacks(callback);
            dialog = new MaterialDialog.Builder(context)
                    .backgroundColor(context.getResources().getColor(R.color.white))
                    .adapter(adapter, null)
                    .titleColor(context.getResources().getColor(R.color.pps_orange))
                    .title(title)
                    .autoDismiss(true)
                    .dividerColorRes(R.color.gray)
                    .build();
            adapter.setDialog(dialog);

        } catch (Exception e) {

        }
        return dialog;
    }

    /**
     * Unlike the untitled items overload, this one keeps the builder defaults: a row tap dismisses
     * the dialog, and Back or an outside tap cancels it.
     */
    public static MaterialDialog createCustomMaterialDialogListChoice(Context context,
                                                                      String title,
                                                                      String[] items,
                                                                      MaterialDialog.ListCallback callback) {
        MaterialDialog dialog = null;
        try {
            dialog = new MaterialDialog.Builder(context)
                    .title(title)
                    .titleColor(context.getResources().getColor(R.color.pps_orange))
                    .items(items)
                    .backgroundColor(context.getResources().getColor(R.color.white))
                    .itemsCallback(callback)
                    .typeface(FontUtil.getRegularTypeFace(context), FontUtil.getRegularTypeFace(context))
                    .build();

        } catch (Exception e) {

        }
        return dialog;
    }

    /**
     * TYPE_CLASS_PHONE brings up a phone-number keyboard. input() adds the edit field with the
     * given hint and prefill text and routes the entered text to inputCallback, while callback
     * runs through onPositive. The font override is not applied here.
     */
    public static MaterialDialog createCustomMaterialDialogInput(Context context,
                                                                 String title,
                                                                 String content,
                                                                 String hint,
                                                                 String prefill,
                                                                 String positiveText,
                                                                 MaterialDialog.InputCallback inputCallback,
                                                                 MaterialDialog.SingleButtonCallback callback) {
        MaterialDialog dialog = null;
        try {
            dialog = new MaterialDialog.Builder(context)
                    .title(title)
                    .content(content)
                    .inputType(InputType.TYPE_CLASS_PHONE)
                    .positiveText(positiveText)
                    .input(hint, prefill, inputCallback)
                    .onPositive(callback)
                    .build();
        } catch (Exception e) {
            Timber.e(e, "Error creating dialog");
        }
        return dialog;
    }

    /**
     * Uses a plain-text keyboard and has no title. A build failure is swallowed without logging.
     */
    public static MaterialDialog createCustomMaterialDialogInputForName(Context context,
                                                                 String content,
                                                                 String hint,
                                                                 String prefill,
                                                                 String positiveText,
                                                                 MaterialDialog.InputCallback inputCallback,
                                                                 MaterialDialog.SingleButtonCallback callback) {
        MaterialDialog dialog = null;
        try {
            dialog = new MaterialDialog.Builder(context)
                    .content(content)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .positiveText(positiveText)
                    .input(hint, prefill, inputCallback)
                    .onPositive(callback)
                    .build();
        } catch (Exception e) {

        }
        return dialog;
    }


    //endregion
}
