/*
 * Shared base for the screen tests. Before each test it starts a CatalogueServer on a free port
 * and points every app endpoint at it through the same config path the app reads. It also puts the
 * app's static flags and ad counters back to their defaults, and it stops the server after each
 * test. Subclasses flip a flag or stop the server before starting a screen. They then use the
 * helpers to start screens, wait for lists, read card names, tap cards and read which screen was
 * asked for next.
 */
package com.elnedex.Hdmovielivestream;

import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.AppFlags;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.AppSettings;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.CatalogueServer;
import standin.Host;

/**
 * Runs the app against the catalogue stand-in server, with the settings at their defaults.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CatalogueTest {

    protected CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl then carries the chosen one.
        server = new CatalogueServer(0, CatalogueServer.CATALOGUE);
        pointAppAt(server.baseUrl);
        // These fields are static, so without this reset a value one test sets would carry into
        // the next test.
        AppFlags.useAlternate = false;
        AppFlags.useNewEndpoint = true;
        AppFlags.liveMode = false;
        AppFlags.useAlternateUrls = false;
        AppSettings.useCategoryUrl = false;
        ApiConstants.adCounter = 0;
        AdConfig.playsSinceRewardedAd = 0;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void pointAppAt(String baseUrl) throws Exception {
        // applyConfig rewrites every endpoint from base_url, as ConfigTest checks.
        ApiConstants.decryptedConfig = "{\"base_url\": \"" + baseUrl + "\"}";
        ApiConstants.applyConfig();
    }

    protected static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Starts the main screen and waits for its home screen to load, as a user would. */
    protected static bhurlokaya_MainActivity startMain() throws Exception {
        bhurlokaya_MainActivity main = Host.start(intent(bhurlokaya_MainActivity.class));
        final View progress = main.findViewById(R.id.progressBar);
        Host.runUntil(() -> progress.getVisibility() == View.GONE);
        // The extra 100 ms lets the rows bound after the progress bar hides get laid out.
        Host.pass(Duration.ofMillis(100));
        return main;
    }

    /** Waits for the list to get its adapter, lays it out and returns what it shows. */
    protected static RecyclerView loaded(final RecyclerView list) throws Exception {
        Host.runUntil(() -> list.getAdapter() != null);
        Host.pass(Duration.ofMillis(100));
        return list;
    }

    protected static void tap(RecyclerView list, int position) {
        // Only laid-out holders exist, so the position must be on screen after loaded; otherwise
        // the holder is null and the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static String nextScreen() {
        return Host.nextStarted().getComponent().getClassName();
    }

    /** The names the list's cards show, in order, each bound as the list binds it. */
    @SuppressWarnings("unchecked")
    protected static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per position reads every item, not only the ones on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.item_name);
            // Views without item_name add nothing, so three cards plus one row of another kind
            // give three names.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
