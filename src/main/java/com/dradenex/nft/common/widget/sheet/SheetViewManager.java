/*
 * Opens the bottom sheet fragment and routes its outcome to one caller-supplied listener held in a
 * static field. createFragment stores the listener before adding the fragment; onItemSelected and
 * dismiss each forward to it once and then clear it, so either must follow a createFragment call.
 */
package com.dradenex.nft.common.widget.sheet;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dradenex.nft.common.widget.sheet.bean.SheetBean;

public class SheetViewManager {
    /**
     * Static, so only one sheet's listener is held at a time; a second createFragment replaces the
     * first.
     */
    public static SheetViewListener sheetListener;

    public static void createFragment(FragmentActivity activity, SheetBean sheetBean, SheetViewListener sheetViewListener) {
        sheetListener = sheetViewListener;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(ShootingDialogFragment.newInstance(sheetBean), "shootingDialogFragment");
        transaction.commitAllowingStateLoss();
    }

    /** The listener is released once the sheet has ended, so it keeps no activity alive. */
    public static void onItemSelected(String title, int position) {
        sheetListener.onItemSelected(title, position);
        sheetListener = null;
    }

    public static void dismiss(){
        sheetListener.dismiss();
        sheetListener = null;
    }

    public interface SheetViewListener {

        void onItemSelected(String title, int position);
        void dismiss();
    }
}
