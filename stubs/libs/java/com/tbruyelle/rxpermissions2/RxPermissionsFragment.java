// Stand-in for RxPermissions' RxPermissionsFragment: a headless fragment that asks for permissions
// and answers each request through its own subject.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {

    private final Map<Integer, AsyncSubject<Boolean>> pending = new HashMap<>();
    private int lastRequestCode;

    // An AsyncSubject keeps the answer even if it arrives before anyone subscribes.
    Observable<Boolean> request(String[] permissions) {
        // Fragment request codes must fit in 16 bits.
        lastRequestCode = lastRequestCode % 0xffff + 1;
        AsyncSubject<Boolean> subject = AsyncSubject.create();
        pending.put(lastRequestCode, subject);
        requestPermissions(permissions, lastRequestCode);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AsyncSubject<Boolean> subject = pending.remove(requestCode);
        if (subject == null) {
            return;
        }
        // An empty result means the request was cancelled.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
