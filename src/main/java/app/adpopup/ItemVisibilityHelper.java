package app.adpopup;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import manager.UserManager2;

/**
 * Items that builds for overseas stores leave out: the customer-service entries, the legal items
 * of the settings page and the agreement check box of the login pages.
 */
public class ItemVisibilityHelper {

    private static boolean isHiddenBuild(Context context) {
        // A null context counts as a normal build, so nothing is hidden.
        return context != null && AppUtils.isOverseasPackage(context);
    }

    public static void updateItems(Context context, View... legalItems) {
        if (!isHiddenBuild(context)) {
            return;
        }
        for (View item : legalItems) {
            if (item != null) {
                item.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This and the checks below all give the same overseas-build answer under different names.
     */
    public static boolean isFiltered(Context context) {
        return isHiddenBuild(context);
    }

    public static boolean isServiceHidden(Context context) {
        return isHiddenBuild(context);
    }

    public static boolean shouldHide(Context context) {
        return isHiddenBuild(context);
    }

    /**
     * True when the agreement check box is not shown, so there is no box to tick.
     */
    public static boolean isCheckHidden(Context context) {
        return isHiddenBuild(context);
    }

    /**
     * The agreement is skipped exactly when its box is hidden.
     */
    public static boolean isAgreementSkipped(Context context) {
        return isHiddenBuild(context);
    }

    /**
     * True when the user accepted the agreement earlier.
     */
    public static boolean isAgreed(Context context) {
        // The context is not used; the answer comes from the user manager alone.
        return UserManager2.getInstance().isAgreed();
    }

    public static boolean isPrivacyAgreed(Context context) {
        return isAgreed(context);
    }

    /**
     * Hides the agreement box in builds without it; elsewhere ticks it when the user accepted the
     * agreement earlier.
     */
    public static void applyVisibility(Context context, CheckBox checkBox) {
        if (checkBox == null) {
            return;
        }
        if (isHiddenBuild(context)) {
            checkBox.setVisibility(View.GONE);
        } else if (isAgreed(context)) {
            checkBox.setChecked(true);
        }
    }

    public static void bindCheckBox(Context context, CheckBox checkBox) {
        applyVisibility(context, checkBox);
    }

    public static void setupPrivacyCheckBox(Context context, CheckBox checkBox) {
        applyVisibility(context, checkBox);
    }

    public static void initAgreementCheckBox(Context context, CheckBox checkBox) {
        applyVisibility(context, checkBox);
    }
}
