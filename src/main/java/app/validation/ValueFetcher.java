/*
 * Lookup contract that resolves a non-null string key three ways, by id, name or code, each
 * returning a non-null LookupResult of String.
 */
package app.validation;

import app.analytics.LookupResult;

import org.jetbrains.annotations.NotNull;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public
interface ValueFetcher {
    @NotNull
    LookupResult<String> fetchById(@NotNull String str);

    @NotNull
    LookupResult<String> fetchByName(@NotNull String str);

    @NotNull
    LookupResult<String> fetchByCode(@NotNull String str);
}
