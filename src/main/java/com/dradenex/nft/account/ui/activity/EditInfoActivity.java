/*
 * Profile editor for the avatar and nickname. initView fills both from Constant.userBean through
 * viewLoad(null). Tapping the avatar hands the presenter a TakePhoto instance, and a successful
 * pick stores the file path in avatarPath and shows that local file. Save passes avatarPath and
 * the nickname field to the presenter and is enabled only while the nickname is non-empty.
 * Activity results and permission results are routed into TakePhoto's handling, and invoke keeps a
 * pending InvokeParam so the permission callback can resume it.
 */
package com.dradenex.nft.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.account.R;
import com.dradenex.nft.account.databinding.ActivityEditinfoBinding;
import com.dradenex.nft.account.model.AccountModelImpl;
import com.dradenex.nft.account.model.IAccountModel;
import com.dradenex.nft.account.presenter.AccountPresenterImpl;
import com.dradenex.nft.account.presenter.IAccountPresenter;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.core.base.view.BaseTitleActivity;
import com.dradenex.nft.core.imageloader.config.ScaleMode;
import com.dradenex.nft.core.imageloader.loader.ImageLoader;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

@Route(path = RouterConstant.EDIT_INFO)
public class EditInfoActivity extends BaseTitleActivity implements TakePhoto.TakeResultListener,
        InvokeListener {
    private IAccountModel accountModel;
    private IAccountPresenter accountPresenter;
    private TakePhoto takePhoto;
    /**
     * Holds the call that was waiting on a permission prompt; it is set only in invoke, when the
     * check returns WAIT.
     */
    private InvokeParam invokeParam;
    private ActivityEditinfoBinding binding;
    /**
     * Stays null until takeSuccess runs, so a save without a new photo passes null.
     */
    private String avatarPath;

    @Override
    public View setLayout() {
        binding = ActivityEditinfoBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setBarTitle(R.string.editInfo);
        accountModel = new AccountModelImpl();
        accountPresenter = new AccountPresenterImpl(accountModel);
        setClick();
        // The stored nickname is set before the watcher is added on the next line, so this initial
        // fill does not run detectContent.
        viewLoad(null);
        binding.textNickName.addTextChangedListener(textWatcher);
    }

    /**
     * A null path shows the stored avatar URL and the stored nickname, and a non-null path shows
     * the local file and keeps the nickname being edited.
     */
    public void viewLoad(String path) {
        if (path != null) {
            ImageLoader.with(this).file(path).placeHolder(R.mipmap.icon_moren).scale(ScaleMode.FIT_CENTER).into(binding.imageUserHead);
        } else {
            ImageLoader.with(this).url(Constant.userBean.avatar).placeHolder(R.mipmap.icon_moren).scale(ScaleMode.FIT_CENTER).into(binding.imageUserHead);
            binding.textNickName.setText(Constant.userBean.nickName);
        }
    }

    public void setClick() {
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires the watcher, which disables save.
                binding.textNickName.setText("");
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter gets the EditText itself and reads the nickname there.
                accountPresenter.saveUserInfo((Activity) context, avatarPath, binding.textNickName);
            }
        });
        binding.imageUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTakePhoto builds the TakePhoto instance on first use.
                accountPresenter.openCameraPhoto((Activity) context, getTakePhoto());
            }
        });
    }

    /**
     * Only emptiness is checked, so a nickname of just spaces still enables save.
     */
    private void detectContent() {
        String nickName = binding.textNickName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundResource(R.drawable.shape_btn_gray);
        }else {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundResource(R.drawable.shape_btn);
        }
    }

    /**
     * 监听输入框内容变化
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            detectContent();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void takeSuccess(TResult result) {
        // The presenter turns the TakeResult into a path. It is stored before viewLoad, so a later
        // save sends the new image.
        String imagePath = accountPresenter.getImagePhoto(result);
        avatarPath = imagePath;
        viewLoad(imagePath);
    }

    /**
     * Failure and cancel leave avatarPath and the shown image unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto receives the result first, which is how takeSuccess, takeFail or takeCancel
        // gets called after the camera or gallery returns.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 处理动态权限请求结果
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the call that invoke saved, depending on the permission type computed
        // from the grant results.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and cached. Binding the TakePhotoImpl through
            // TakePhotoInvocationHandler with this activity as InvokeListener is how invoke below
            // receives each call's InvokeParam.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions for the method being called. On WAIT the param is kept so
        // onRequestPermissionsResult can pass it back to PermissionManager.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
