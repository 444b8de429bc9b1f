/*
 * Collects the instances of the initiated GENERAL-type plugins from the PluginManager singleton
 * and keeps only those that implement IUserConsent. It can also report whether any such plugin
 * exists. The static methods on the outer class forward to one shared Companion instance, so both
 * call styles run the same lookup. The list is rebuilt on every call and is not cached.
 */
package com.calletro.plugin_manager.cmp;

import com.calletro.plugin_manager.Plugin;
import com.calletro.plugin_manager.PluginManager;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ConsentManager {

    public static final Companion Companion = new Companion();

    /**
     * ConsentManager companion.
     */


    @SuppressWarnings("PMD.OnlyOneReturn")
    public static final class Companion {

        public Companion() {}

        /**
         * @return Consent plugins list.
         */
        @SuppressWarnings("PMD.AtLeastOneConstructor")
        public final List<IUserConsent> getConsentPlugins() {
            List<PluginManager.InitiatedPlugin> initiatedPlugins = PluginManager.getInstance().getInitiatedPlugins(Plugin.Type.GENERAL);
            List<Object> instances = new ArrayList<>(initiatedPlugins.size());
            for (PluginManager.InitiatedPlugin initiatedPlugin : initiatedPlugins) {
                instances.add(initiatedPlugin.instance);
            }
            Collection<IUserConsent> consentPlugins = new ArrayList<>();
            // Instances of any other type are skipped without notice, so an initiated plugin that
            // lacks the interface never shows up here.
            for (Object targetObject : instances) {
                if (targetObject instanceof IUserConsent) {
                    consentPlugins.add((IUserConsent) targetObject);
                }
            }
            // Kotlin's toList copies the collected items into a new list for the caller.
            return CollectionsKt.toList(consentPlugins);
        }

        /**
         * @return true if consent plugins list contains at least one item
         */
        public final boolean hasConsentPlugins() {
            // Runs the whole plugin scan again, so a caller that also needs the list should call
            // getConsentPlugins once and test that result instead.
            return !getConsentPlugins().isEmpty();
        }
    }

    /**
     * @return Consent plugins list.
     */
    public static final List<IUserConsent> getConsentPlugins() {
        return Companion.getConsentPlugins();
    }

    /**
     * @return true if consent plugins list contains at least one item
     */
    public static final boolean hasConsentPlugins() {
        return Companion.hasConsentPlugins();
    }
}
