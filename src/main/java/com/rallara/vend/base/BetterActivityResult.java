package com.rallara.vend.base;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An Activity Result launcher registered when its owner is constructed, as the Activity Result
 * API requires.
 */
public class BetterActivityResult<Input, Result> {
    private BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        caller.registerForActivityResult(contract, result -> { });
    }

    /**
     * For starting activities for a result.
     */
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new BetterActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }
}
