// Stand-in for apkfuns JsBridge (com.apkfuns.jsbridge), not served by the registry: the members this app calls.
package com.apkfuns.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.apkfuns.jsbridge.module.JsModule;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * One page's bridge over prompt(): injectJs defines window.<protocol>.call(module, method, arg),
 * which prompts {"module","method","arg"}; callJsPrompt runs that method of the named module
 * (with the arg when it takes a String) and answers its result as the prompt's value. Then the
 * page's ready function is called.
 */
public final class JsBridge {
    private final Map<String, JsModule> modules = new HashMap<>();
    private final JsBridgeConfig config = JsBridgeConfig.getSetting();

    private JsBridge() {
        for (Class<? extends JsModule> type : config.defaultModules) {
            try {
                JsModule module = type.getDeclaredConstructor().newInstance();
                modules.put(module.getModuleName(), module);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
        }
    }

    public static JsBridge loadModule() {
        return new JsBridge();
    }

    public void injectJs(WebView webView) {
        String p = config.protocol;
        webView.evaluateJavascript("window." + p + "={call:function(m,f,a){return prompt(JSON.stringify({module:m,method:f,arg:a==null?null:String(a)}));}};"
                + "if(typeof window." + config.loadReadyMethod + "==='function'){window." + config.loadReadyMethod + "();}", null);
    }

    /** True when the prompt was a bridge call (then it is answered); false leaves it to the page. */
    public boolean callJsPrompt(String message, JsPromptResult result) {
        try {
            JSONObject call = new JSONObject(message);
            JsModule module = modules.get(call.getString("module"));
            if (module == null) return false;
            String name = call.getString("method");
            Object answer = null;
            // The library runs only methods marked with its @JSBridgeMethod annotation and can
            // pass callbacks and other argument types; this stub runs any public method of that
            // name taking a String or nothing, and answers at once.
            for (Method m : module.getClass().getMethods()) {
                if (!m.getName().equals(name) || m.getDeclaringClass() == Object.class) continue;
                Class<?>[] types = m.getParameterTypes();
                if (types.length == 0) answer = m.invoke(module);
                else if (types.length == 1 && types[0] == String.class) answer = m.invoke(module, call.optString("arg", null));
                else continue;
                result.confirm(answer == null ? "" : String.valueOf(answer));
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public void release() {
        modules.clear();
    }
}
