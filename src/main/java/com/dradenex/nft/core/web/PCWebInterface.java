/*
 * Serves as the JavaScript bridge: each @JavascriptInterface method can be called from page
 * script. Each one packs its arguments into a JSON string, or passes a raw string, and hands it to
 * executeEvent together with an EventType name. executeEvent posts to the WebView, asks
 * EventManager for the Event registered under that name, gives it the delegate, context and
 * current url, and runs it with the params. showTips is the exception: it shows a toast directly
 * and creates no event.
 */
package com.dradenex.nft.core.web;

import android.webkit.JavascriptInterface;

import com.dradenex.nft.core.utils.LogUtil;
import com.dradenex.nft.core.utils.ToastUtil;
import com.dradenex.nft.core.web.event.Event;
import com.dradenex.nft.core.web.event.EventManager;
import com.dradenex.nft.core.web.event.EventType;
import com.dradenex.nft.core.web.fragment.WebDelegate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接受前端发来的action
 */

public final class PCWebInterface {
    /**
     * Supplies the WebView, context and url to every dispatched event.
     */
    private final WebDelegate DELEGATE;

    private PCWebInterface(WebDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public static PCWebInterface create(WebDelegate delegate) {
        return new PCWebInterface(delegate);
    }


    /**
     * Bridge methods are not called on the WebView's own thread, so posting moves event creation
     * and execution there. If EventManager returns null for an unknown action, the call is
     * silently dropped.
     */
    private void executeEvent(final String action, final String params) {
        DELEGATE.getWebView().post(new Runnable() {
            @Override
            public void run() {
                final Event event = EventManager.getInstance().createEvent(action);
                if (event != null) {
                    event.setDelegate(DELEGATE);
                    event.setContext(DELEGATE.getContext());
                    // The url is read when the runnable runs, not when script made the call.
                    event.setUrl(DELEGATE .getUrl());
                    event.execute(params);
                }
            }
        });
    }

    /**
     * The payload has the shape {"funcName": funcName, "query": sp}.
     */
    @JavascriptInterface
    public void callFunction(String funcName, String sp) {
        JSONObject jsonSP = new JSONObject();
        try {
            jsonSP.put("funcName", funcName);
            jsonSP.put("query", sp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the JSON keeps only the keys added before it, and the event still
        // fires.
        executeEvent(EventType.CALL_FUNCTION.name(),jsonSP.toString());
    }

    @JavascriptInterface
    public void goPhotoBrowser(String imageUrls, String captions, int selectedIndex) {
        JSONObject jsonSP = new JSONObject();
        try {
            jsonSP.put("imageUrls", imageUrls);
            jsonSP.put("captions", captions);
            // The index is stored as a string, for example 2 becomes "2".
            jsonSP.put("selectedIndex", String.valueOf(selectedIndex));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeEvent(EventType.PHOTOBROWSER.name(),jsonSP.toString());
    }

    @JavascriptInterface
    public void log(String spParams) {
        LogUtil.d(spParams);
        executeEvent(EventType.LOG.name(),spParams);
    }

    @JavascriptInterface
    public void goURL(String params) {
        executeEvent(EventType.GOURL.name(),params);
    }

    @JavascriptInterface
    public void goPage(String pageName, String params) {
        JSONObject jsonSP = new JSONObject();
        try {
            jsonSP.put("pageName", pageName);
            jsonSP.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeEvent(EventType.GOPAGE.name(),jsonSP.toString());
    }

    @JavascriptInterface
    public void goBack() {
        executeEvent(EventType.GOBACK.name(),"");
    }

    @JavascriptInterface
    public void showActive() {
        executeEvent(EventType.SHOW_ACTIVITY.name(),"");
    }

    @JavascriptInterface
    public void hideActive() {
        executeEvent(EventType.HIDE_ACTIVITY.name(),"");
    }

    @JavascriptInterface
    public void showTips(String spParams) {
        ToastUtil.showShort(DELEGATE.getContext(), spParams);
    }

    @JavascriptInterface
    public void voice(String params){
        LogUtil.d("params:" + params);
        JSONObject jsonSP = new JSONObject();
        try {
            jsonSP.put("componentName", "voice");
            jsonSP.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeEvent(EventType.COMPONENT.name(),jsonSP.toString());
    }

    @JavascriptInterface
    public void isNavigationBarHidden(String params){
        executeEvent(EventType.NAVIGATIONBARHIDE.name(),params);
    }

    @JavascriptInterface
    public void callComponent(String componentName, String params) {
        JSONObject jsonSP = new JSONObject();
        try {
            jsonSP.put("componentName", componentName);
            jsonSP.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeEvent(EventType.COMPONENT.name(),jsonSP.toString());
    }

    @JavascriptInterface
    public void OCR(String type, String callback) {
        JSONObject jsonSP = new JSONObject();
        try {
            jsonSP.put("type", type);
            jsonSP.put("callback", callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeEvent(EventType.OCR.name(),jsonSP.toString());
    }

    @JavascriptInterface
    public void addRightBarButton(String title, String callback) {
        JSONObject jsonSP = new JSONObject();
        try {
            jsonSP.put("title", title);
            jsonSP.put("callback", callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeEvent(EventType.ADD_RIGHT_BUTTON.name(),jsonSP.toString());
    }

    @JavascriptInterface
    public void goBackHome() {
        executeEvent(EventType.GOBACK_HOME.name(),"");
    }

    @JavascriptInterface
    public void delTopBarButton(String params) {
        executeEvent(EventType.DEL_TOP_BAR_BUTTON.name(),params);
    }

    @JavascriptInterface
    public void addTopBarButton(String title, String flag, String callback) {
        JSONObject jsonSP = new JSONObject();
        try {
            jsonSP.put("title", title);
            jsonSP.put("flag", flag);
            jsonSP.put("callback", callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executeEvent(EventType.ADD_TOP_BAR_BUTTON.name(),jsonSP.toString());
    }
}
