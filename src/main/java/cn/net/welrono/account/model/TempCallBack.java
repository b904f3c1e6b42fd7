/*
 * Carries a result code, a callback kind (AccountConstant.CallBackType values), an activity class
 * and an arbitrary payload as one Serializable value. Serializing it succeeds only when the
 * payload held in object is itself serializable. The no-argument constructor leaves code and
 * callBackType at 0, which matches no CallBackType value, and leaves both references null.
 */
package cn.net.welrono.account.model;

import java.io.Serializable;

public class TempCallBack implements Serializable {

    private int code ;
    //1注册回调，2登录回调，3取消回调
    private int callBackType;
    private Object object;
    private Class activityName;

    public TempCallBack(int code, int callBackType, Class activityName, Object object) {
        this.code = code;
        this.object = object;
        this.activityName = activityName;
        this.callBackType = callBackType;
    }

    public TempCallBack() {
    }


    public Class getActivityName() {
        return activityName;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }

    public int getCallBackType() {
        return callBackType;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setActivityName(Class activityName) {
        this.activityName = activityName;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setCallBackType(int callBackType) {
        this.callBackType = callBackType;
    }
}
