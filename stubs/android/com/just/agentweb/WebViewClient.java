// Stand-in for AgentWeb (com.just.agentweb), not served by the registry: the members this app calls.
package com.just.agentweb;

/** The platform WebViewClient, under AgentWeb's name. */
public class WebViewClient extends android.webkit.WebViewClient {
}
