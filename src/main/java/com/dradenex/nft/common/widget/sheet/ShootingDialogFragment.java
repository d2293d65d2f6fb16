/*
 * Shows the sheet's buttons as a full-width dialog with a transparent background, pinned to the
 * bottom of the screen. newInstance packs the SheetBean into the arguments, onCreateView reads it
 * back to fill the list, and onStart sizes the window once the dialog exists. The cancel text and
 * a cancel by back or outside tap both end up in SheetViewManager.dismiss.
 */
package com.dradenex.nft.common.widget.sheet;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.common.R;
import com.dradenex.nft.common.widget.sheet.adapter.RecyclerViewAdapter;
import com.dradenex.nft.common.widget.sheet.bean.SheetBean;

public class ShootingDialogFragment extends DialogFragment {

    TextView text;
    RecyclerView recyView;
    RecyclerViewAdapter recyclerViewAdapter;

    public static Fragment newInstance(SheetBean sheetBean) {
        ShootingDialogFragment shootingDialogFragment = new ShootingDialogFragment();
        Bundle bundle = new Bundle();
        // Same key that onCreateView reads back; the bean has to be Serializable to travel in the
        // Bundle.
        bundle.putSerializable("sheetList", sheetBean);
        shootingDialogFragment.setArguments(bundle);
        return shootingDialogFragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        // 为获取屏幕宽、高
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);


        // Sized here because the dialog window exists by onStart: width is the screen width,
        // height is the activity window's height setting.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(dm.widthPixels, getActivity().getWindow().getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.getAttributes().gravity=Gravity.BOTTOM;

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a tap outside ends the sheet as the cancel text does.
        SheetViewManager.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.dialogfragment_shooting, container);
        //没有title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);


        Bundle arguments = getArguments();
        SheetBean sheetBean = (SheetBean)arguments.getSerializable("sheetList");
        recyView = inflate.findViewById(R.id.recyView);
        text = inflate.findViewById(R.id.tv_cancel);
        // The adapter's dismiss callback only closes the dialog; a plain dismiss does not trigger
        // onCancel, so SheetViewManager is not called from here.
        recyclerViewAdapter = new RecyclerViewAdapter(getActivity(), sheetBean.getBtns(), new RecyclerViewAdapter.ItemClickListener() {

            @Override
            public void dismiss() {
                getDialog().dismiss();
            }
        });
        recyView.setLayoutManager(new LinearLayoutManager(recyView.getContext()));
        recyView.setAdapter(recyclerViewAdapter);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing does not call onCancel, so the manager is notified explicitly.
                getDialog().dismiss();
                SheetViewManager.dismiss();
            }
        });
        return inflate;
    }

}
