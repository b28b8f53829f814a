/*
 * Drives a venue home screen: an image carousel and a two-column card grid, both fetched for the
 * venue held in placeBean. initView wires a title tap to a venue picker dialog. The dialog's
 * choice replaces placeBean and starts a refresh. The refresh listener runs freshData, which fires
 * the image and card requests side by side. Both requests register their Disposable through
 * addDisposable, and only the card request closes the refresh indicator. Shortcut tiles open other
 * screens with the current venue id as the "id" extra.
 */
package com.obvonia.aoaapp.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obvonia.aoaapp.R;
import com.obvonia.aoaapp.adapter.HomeAdapter;
import com.obvonia.aoaapp.bean.AutoBeans;
import com.obvonia.aoaapp.bean.AutoRollItemObject;
import com.obvonia.aoaapp.bean.HomeCardBean;
import com.obvonia.aoaapp.bean.PlaceBean;
import com.obvonia.aoaapp.databinding.HomeBackUpBinding;
import com.obvonia.aoaapp.http.HttpUtil;
import com.obvonia.aoaapp.http.RxUtils;
import com.obvonia.aoaapp.util.DebugUtil;
import com.obvonia.aoaapp.util.FreshUtil;
import com.obvonia.aoaapp.view.activity.CardsActivity;
import com.obvonia.aoaapp.view.activity.ChangDiYuDingActivity;
import com.obvonia.aoaapp.view.activity.HeZuoActivity;
import com.obvonia.aoaapp.view.activity.KeChengActivity;
import com.obvonia.aoaapp.view.activity.SaiShiActivity;
import com.obvonia.aoaapp.view.dialog.HomeSelectDialog;
import com.obvonia.photo.utils.IntentUtil;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeBackUp extends BaseFragment<HomeBackUpBinding>  implements View.OnClickListener{
    public static final String TAG = "Home";
    private HomeSelectDialog dialog;
    private HomeAdapter homeAdapter;
    /**
     * Default venue used until the dialog picks one; its id keys both requests and every screen
     * opened from onClick.
     */
    private PlaceBean placeBean = new PlaceBean(1,"jntyzx", "示例场馆",
            "http://image.venue.example/images/2017/09/30/2017093011160975303473.jpg",
            "示例路1号示例场馆");
    @Override
    public HomeBackUpBinding viewBinding() {
        return HomeBackUpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // The lambda reads dialog only when tapped, which is after the assignment below has run,
        // so dialog is set by then.
        mViewBinding.titleWhite.tvTitle.setOnClickListener(v -> {
            if(dialog.isShowing()){
                return;
            }
            dialog.show();
        });
        // On a pick, the title shows the new name and placeBean is rebuilt from the callback
        // values before the refresh starts, so freshData requests data for the new id.
        dialog = new HomeSelectDialog(getActivity(), (id,code,name, imageUrl, addres) -> {
            mViewBinding.titleWhite.tvTitle.setText(name);
            placeBean = new PlaceBean(id,code,name,imageUrl,addres);
            dialog.dismiss();
            FreshUtil.autoRefresh(mViewBinding.refreshLayout);
        });
        mViewBinding.layoutThree.view1.setOnClickListener(this);
        mViewBinding.layoutThree.view2.setOnClickListener(this);
        mViewBinding.layoutThree.view3.setOnClickListener(this);
        mViewBinding.cdSw.llSs.setOnClickListener(this);
        mViewBinding.cdSw.llHz.setOnClickListener(this);

        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeAdapter = new HomeAdapter(getActivity());
        mViewBinding.recyclerView.setAdapter(homeAdapter);
        // Pulling down reruns both requests through freshData.
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> freshData());
        FreshUtil.autoRefresh(mViewBinding.refreshLayout);
    }

    @Override
    public void initData() {

    }


    @Override
    public void freshData() {
        getImgs();
        getCards();
    }

    private void getImgs(){
        HttpUtil.getInstance().getImgs(placeBean.id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<AutoBeans>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(@NonNull AutoBeans autoBeans) {
                // A null or empty image string leaves the carousel as it was.
                if(!TextUtils.isEmpty(autoBeans.getImages())){
                    DebugUtil.log("getImgs", "url str=" + autoBeans.getImages());
                    // A piece with fewer than two colons throws at index 2. The catch then drops
                    // the whole batch, so setImgsData is never called with a partial list.
                    try {
                        String[] strs = autoBeans.getImages().split(",");
                        List<String> imgUrls = new ArrayList<>();
                        String url;
                        for(String str : strs){
                            str = str.split(":")[2];
                            str = str.replace("\\","");
                            str = str.replace("\"","");
                            str = str.replace("{","");
                            str = str.replace("}","");
                            url = "http:" + str;
                            DebugUtil.log("getImgs", "url=" + url);
                            imgUrls.add(url);
                        }
                        setImgsData(imgUrls);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    /**
     * Wraps each URL as a carousel item with empty other fields; the list must hold at least one
     * URL because items.get(0) is read.
     */
    private void setImgsData(List<String> imgUrls){
        List<AutoRollItemObject> items = new ArrayList<>();
        for(String str : imgUrls){
            items.add(new AutoRollItemObject(str, "", "",""));
        }
        // pad both ends so the carousel can loop
        AutoRollItemObject fixedObject = items.get(0);
        // For URLs A, B, C the items become C, A, B, C, A; a single URL A becomes A, A, A.
        items.add(0, items.get(items.size() - 1));
        items.add(fixedObject);
        mViewBinding.autoRollLayout.setItems(items);
        mViewBinding.autoRollLayout.setAllowAutoRoll(true);
    }

    private void getCards(){
        HttpUtil.getInstance().homeCards(placeBean.id,1).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HomeCardBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(@NonNull HomeCardBean homeCardBean) {
                // The indicator closes here on both success and error, whatever the image request
                // does, since that request never closes it.
                FreshUtil.finishFresh(mViewBinding.refreshLayout);
                // A null or empty list keeps the previously shown cards instead of clearing the
                // grid.
                if(homeCardBean.getContentList() != null && homeCardBean.getContentList().size() > 0)
                    homeAdapter.setListBeans(homeCardBean.getContentList());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                FreshUtil.finishFresh(mViewBinding.refreshLayout);

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Stays null for any other view id, in which case nothing is launched.
        Class target = null;
        if(R.id.view_1 == v.getId()){
            target = CardsActivity.class;
        }else if(R.id.view_2 == v.getId()){
            target = KeChengActivity.class;
        }else if(R.id.view_3 == v.getId()){
            target = ChangDiYuDingActivity.class;
        }else if(R.id.ll_ss == v.getId()){
            target = SaiShiActivity.class;
        }else if(R.id.ll_hz == v.getId()){
            target = HeZuoActivity.class;
        }
        if(target!= null){
            Intent intent = new Intent(getActivity(), target);
            // Read at click time, so the id reflects the latest dialog choice rather than the
            // default venue.
            intent.putExtra("id", placeBean.id);
            getActivity().startActivity(intent);
            IntentUtil.startAnim(getActivity());
        }
    }
}
