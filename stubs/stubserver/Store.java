// Stand-in for the app's backend, which can't be had: its data, kept in memory.
package stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Users with ids from 1 and the SMS verify codes sent, per phone and purpose.
 */
public final class Store {
    private final Map<Long, User> users = new LinkedHashMap<>();
    private long nextUserId = 1;
    private final Map<String, String> codesByPurpose = new HashMap<>();
    private final Map<String, String> latestCodes = new HashMap<>();
    private final Random random = new SecureRandom();

    synchronized User addUser(User user) {
        user.id = nextUserId++;
        users.put(user.id, user);
        return user;
    }

    synchronized User getUser(long id) {
        return users.get(id);
    }

    synchronized User findUserByCellPhone(String cellPhone) {
        for (User user : users.values()) {
            if (cellPhone.equals(user.cellPhone)) return user;
        }
        return null;
    }

    synchronized User findUserByNickName(String nickName) {
        for (User user : users.values()) {
            if (nickName.equals(user.nickName)) return user;
        }
        return null;
    }

    /** Makes a 6-digit code for the phone and purpose and logs it in place of sending an SMS. */
    synchronized String newVerifyCode(String cellPhone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codesByPurpose.put(cellPhone + " " + purpose, code);
        latestCodes.put(cellPhone, code);
        System.out.println("SMS code for " + cellPhone + " (" + purpose + "): " + code);
        return code;
    }

    /** The latest code sent to the phone for any purpose, or null. */
    public synchronized String getVerifyCode(String cellPhone) {
        return latestCodes.get(cellPhone);
    }

    synchronized String getVerifyCode(String cellPhone, String purpose) {
        return codesByPurpose.get(cellPhone + " " + purpose);
    }
}
