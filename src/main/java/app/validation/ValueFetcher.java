package app.validation;

import app.analytics.LookupResult;

import cg.l_2;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public
interface ValueFetcher {
    @l_2
    LookupResult<String> fetchById(@l_2 String str);

    @l_2
    LookupResult<String> fetchByName(@l_2 String str);

    @l_2
    LookupResult<String> fetchByCode(@l_2 String str);
}
