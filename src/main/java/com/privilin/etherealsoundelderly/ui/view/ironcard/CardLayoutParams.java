/*
 * Mutable holder for one card slot: the x and y given to View.setX and setY, an integer stacking
 * order, and a rotation in degrees. Instances are shared by reference, so a setter changes every
 * card that holds the same object.
 */
package com.privilin.etherealsoundelderly.ui.view.ironcard;

public class CardLayoutParams {
    //x坐标
    private float vX;
    //y坐标
    private float vY;
    //z顺序
    private int vZ;
    //旋转角度
    private float vRotation;

    public CardLayoutParams(float vX, float vY, int vZ, float vRotation) {
        this.vX = vX;
        this.vY = vY;
        this.vZ = vZ;
        this.vRotation = vRotation;
    }

    public float getvX() {
        return vX;
    }

    public float getvY() {
        return vY;
    }

    /**
     * CardItem passes this to View.setZ, so the slot number also serves as elevation.
     */
    public int getvZ() {
        return vZ;
    }

    public float getvRotation() {
        return vRotation;
    }

    public void setvX(float vX) {
        this.vX = vX;
    }

    public void setvY(float vY) {
        this.vY = vY;
    }

    public void setvZ(int vZ) {
        this.vZ = vZ;
    }

    public void setvRotation(float vRotation) {
        this.vRotation = vRotation;
    }
}
