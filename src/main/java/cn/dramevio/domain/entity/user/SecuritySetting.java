package cn.dramevio.domain.entity.user;

/**
 * Whether the second login factor by face or by voice is on; both are off until set.
 */
public class SecuritySetting {
    private boolean isFaceOn;
    private boolean isVoiceOn;

    public boolean isFaceOn() {
        return isFaceOn;
    }

    public void setIsFaceOn(boolean isFaceOn) {
        this.isFaceOn = isFaceOn;
    }

    public boolean isVoiceOn() {
        return isVoiceOn;
    }

    public void setIsVoiceOn(boolean isVoiceOn) {
        this.isVoiceOn = isVoiceOn;
    }
}
