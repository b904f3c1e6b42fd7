/*
 * Uses FriendItemInfo's person type, so each suggestion also carries a number, the chat uid, and a
 * name.
 */
package cc.orange.entity;

import java.util.List;

/** Suggested people to follow. */
public class FriendItemInfoOne extends BaseEntity {
    private List<FriendItemInfo.DataDTO.SocWomenDTO> data;

    public List<FriendItemInfo.DataDTO.SocWomenDTO> getData() {
        return data;
    }
}
