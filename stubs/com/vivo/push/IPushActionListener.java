// Stand-in for com.vivo.push.IPushActionListener of vivo Push SDK: the state a PushClient call ends in
// (0 done, 102 push not initialised).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
