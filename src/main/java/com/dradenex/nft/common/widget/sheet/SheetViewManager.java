package com.dradenex.nft.common.widget.sheet;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dradenex.nft.common.widget.sheet.bean.SheetBean;

public class SheetViewManager {
    public static SheetViewListener sheetListener;

    public static void createFragment(FragmentActivity activity, SheetBean sheetBean, SheetViewListener sheetViewListener) {
        sheetListener = sheetViewListener;
        ShootingDialogFragment shootingDialogFragment = (ShootingDialogFragment)ShootingDialogFragment.newInstance(sheetBean);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(shootingDialogFragment, "shootingDialogFragment");
        transaction.commitAllowingStateLoss();
    }

    /** The listener is released once the sheet has ended, so it keeps no activity alive. */
    public static void getTitle(String title, int position) {
        sheetListener.listener(title, position);
        sheetListener = null;
    }

    public static void dismiss(){
        sheetListener.dismiss();
        sheetListener = null;
    }

    public interface SheetViewListener {

        void listener(String title, int position);
        void dismiss();
    }
}
