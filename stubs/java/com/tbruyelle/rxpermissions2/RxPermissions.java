// Stands in for com.tbruyelle.rxpermissions2.RxPermissions (not served here): asks Android
// for the permissions through a headless fragment and emits whether all of them were granted.
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

import java.util.ArrayDeque;
import java.util.Queue;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            FragmentManager fm = activity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            AsyncSubject<Boolean> result = AsyncSubject.create();
            fragment.results.add(result);
            // The contract answers at once when every permission is already held.
            fragment.launcher.launch(permissions);
            return result;
        });
    }

    public static class RequestFragment extends Fragment {
        final Queue<AsyncSubject<Boolean>> results = new ArrayDeque<>();
        final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
                    AsyncSubject<Boolean> result = results.poll();
                    if (result != null) {
                        // With no permission named, this stub emits false, while the library
                        // throws IllegalArgumentException because it needs at least one
                        // permission.
                        result.onNext(!grants.isEmpty() && !grants.containsValue(false));
                        result.onComplete();
                    }
                });
    }
}
