// Stand-in for the backend that can't be had: the tribune (social feed) routes, v1 paths with an
// x-access-token header. Posts, comments, likes, follows, blocks and activity live in memory.
package ir.norrenix.diet.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import ir.norrenix.diet.stub.StubServer.Fail;
import ir.norrenix.diet.stub.StubServer.Part;
import ir.norrenix.diet.stub.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static ir.norrenix.diet.stub.StubServer.M;
import static ir.norrenix.diet.stub.StubServer.arr;
import static ir.norrenix.diet.stub.StubServer.contains;
import static ir.norrenix.diet.stub.StubServer.now;
import static ir.norrenix.diet.stub.StubServer.obj;
import static ir.norrenix.diet.stub.StubServer.ok;
import static ir.norrenix.diet.stub.StubServer.page;

final class Tribune {
    private static final Pattern TAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");

    private Tribune() { }

    /** POST v2/users/blog/auth: the tribune token of the signed-in user (its tribune profile made on first use). */
    static ObjectNode auth(StubServer s, Req r) {
        ObjectNode t = s.coll("tribuneUsers").stream().filter(x -> x.get("user").asText().equals(r.uid())).findFirst().orElse(null);
        if (t == null) {
            ObjectNode n = M.createObjectNode().put("user", r.uid()).putNull("userName").put("name", r.user.path("name").asText(null))
                    .putNull("avatarPath").putNull("bio").put("status", "public").put("enabled", true);
            t = s.store("tribuneUsers", n, null);
        }
        String id = t.get("_id").asText();
        String token = s.tribuneTokens.entrySet().stream().filter(e -> e.getValue().equals(id)).map(Map.Entry::getKey).findFirst().orElse(null);
        if (token == null) s.tribuneTokens.put(token = "x" + StubServer.hex(16), id);
        return M.createObjectNode().put("token", token);
    }

    static void register(StubServer s) {
        users(s);
        posts(s);
        follows(s);
    }

    private static ObjectNode me(Req r) {
        if (r.tu == null) throw new Fail(401, "access token required");
        return r.tu;
    }

    // ---- users and profiles ----

    private static void users(StubServer s) {
        s.route("GET", "v1/users", r -> obj("data", me(r)));
        s.route("PATCH", "v1/users", r -> {
            ObjectNode t = me(r);
            String name = r.f("username");
            if (name != null) {
                if (taken(s, t, name)) throw new Fail(400, "username taken");
                t.put("userName", name);
            }
            for (String k : new String[]{"name", "bio", "status", "firebaseToken"}) if (r.f(k) != null) t.put(k, r.f(k));
            if (r.f("avatar") != null) t.put("avatarPath", r.f("avatar"));
            t.put("updatedAt", now());
            return ok();
        });
        s.route("GET", "v1/users/validate/username", r -> {
            if (taken(s, r.tu, r.q("username"))) throw new Fail(400, "username taken");
            return ok();
        });
        s.route("POST", "v1/users/avatars", r -> {
            String url = save(s, r);
            me(r).put("avatarPath", url);
            return M.createObjectNode().put("path", url).put("imageName", url.substring(url.lastIndexOf('/') + 1));
        });
        s.route("GET", "v1/users/suggestions", r -> {
            List<ObjectNode> list = s.coll("tribuneUsers").stream().filter(t -> r.tu != t && t.hasNonNull("userName")
                    && rel(s, r.tid(), id(t)) == null && !blocked(s, r.tid(), id(t))).map(t -> userSearch(s, r, t)).collect(Collectors.toList());
            return obj("suggestions", page(r, list)).put("count", list.size());
        });
        s.route("GET", "v1/users/{userId}", r -> {
            ObjectNode t = s.find("tribuneUsers", r.p("userId"));
            if (t == null && r.q("userName") != null)
                t = s.coll("tribuneUsers").stream().filter(x -> r.q("userName").equals(x.path("userName").asText())).findFirst().orElse(null);
            if (t == null) throw new Fail(404, "no user");
            String them = id(t);
            ObjectNode o = obj("user", t);
            ObjectNode rel = o.putObject("relations");
            rel.put("source", relation(s, r.tid(), them));
            rel.put("target", relation(s, them, r.tid()));
            return o.put("followers", edges(s, "to", them, "follow").size()).put("followees", edges(s, "from", them, "follow").size())
                    .put("postCount", s.coll("posts").stream().filter(p -> p.get("author").asText().equals(them)).count());
        });
        s.route("GET", "v1/users/{userId}/posts", r -> {
            ObjectNode t = s.find("tribuneUsers", r.p("userId"));
            return posts(s, r, "posts", p -> t != null && p.get("author").asText().equals(id(t)));
        });
        s.route("GET", "v1/search/users", r -> obj("users", arr(search(s, r))));
        s.route("GET", "v1/search", r -> {
            ObjectNode o = obj("users", arr(search(s, r)));
            o.set("tags", tags(s, r.q("q")));
            return o;
        });
        s.route("GET", "v1/tags", r -> obj("data", tags(s, r.q("title"))));
        s.route("GET", "v1/activity", r -> {
            List<ObjectNode> mine = s.coll("activities").stream().filter(a -> a.get("owner").asText().equals(id(me(r))))
                    .sorted(Comparator.comparing((ObjectNode a) -> a.get("createdAt").asText()).reversed()).collect(Collectors.toList());
            ArrayNode out = page(r, mine.stream().map(a -> {
                ObjectNode o = a.deepCopy();
                o.set("user", userSearch(s, r, s.find("tribuneUsers", a.get("actor").asText())));
                return o;
            }).collect(Collectors.toList()));
            mine.forEach(a -> a.put("read", true));
            return obj("activities", out).put("count", mine.size());
        });
        s.route("GET", "v1/activity/count", r -> M.createObjectNode().put("unreadCount", r.tu == null ? 0
                : s.coll("activities").stream().filter(a -> a.get("owner").asText().equals(r.tid()) && !a.get("read").asBoolean()).count()));
    }

    private static boolean taken(StubServer s, ObjectNode self, String name) {
        return name != null && s.coll("tribuneUsers").stream().anyMatch(t -> t != self && name.equals(t.path("userName").asText()));
    }

    private static List<ObjectNode> search(StubServer s, Req r) {
        return s.coll("tribuneUsers").stream().filter(t -> t.hasNonNull("userName") && contains(t.get("userName"), r.q("q"))
                && !blocked(s, r.tid(), id(t))).map(t -> userSearch(s, r, t)).collect(Collectors.toList());
    }

    /** Hashtags of all posts whose title holds the text, with their post counts. */
    private static ArrayNode tags(StubServer s, String title) {
        Map<String, Integer> count = new TreeMap<>();
        for (ObjectNode p : s.coll("posts")) for (String t : tagsOf(p.path("text").asText())) count.merge(t, 1, Integer::sum);
        ArrayNode out = M.createArrayNode();
        count.forEach((t, n) -> {
            if (contains(M.getNodeFactory().textNode(t), title == null ? null : title.replace("#", "")))
                out.addObject().put("_id", "tag-" + t).put("title", t).put("postCount", n).put("enabled", true);
        });
        return out;
    }

    private static List<String> tagsOf(String text) {
        List<String> out = new ArrayList<>();
        Matcher m = TAG.matcher(text);
        while (m.find()) out.add(m.group(1));
        return out;
    }

    /** Keeps an uploaded file (served back under uploads/) and returns its address. */
    private static String save(StubServer s, Req r) {
        Part file = r.parts.values().stream().filter(p -> p.filename != null).findFirst().orElseThrow(() -> new Fail(400, "file required"));
        String ext = file.filename.contains(".") ? file.filename.substring(file.filename.lastIndexOf('.')) : "";
        String name = s.newId() + ext;
        s.files.put(name, file);
        return "http://" + r.host + "/uploads/" + name;
    }

    // ---- posts, likes, comments ----

    private static void posts(StubServer s) {
        s.route("GET", "v1/feed", r -> posts(s, r, "posts", p -> r.tu != null
                && (p.get("author").asText().equals(r.tid()) || "follow".equals(rel(s, r.tid(), p.get("author").asText())))));
        s.route("GET", "v1/posts", r -> {
            String tag = r.q("tags") == null ? null : r.q("tags").replace("#", "");
            return posts(s, r, "data", p -> tag == null || tag.isEmpty() || tagsOf(p.get("text").asText()).contains(tag));
        });
        s.route("GET", "v1/posts/{id}", r -> obj("data", postJson(s, r, visiblePost(s, r, r.p("id")))));
        s.route("POST", "v1/posts", r -> {
            ObjectNode p = M.createObjectNode().put("author", id(me(r))).put("text", r.f("text") == null ? "" : r.f("text"))
                    .put("featuredImagePath", r.parts.values().stream().anyMatch(x -> x.filename != null) ? save(s, r) : "");
            return obj("data", postJson(s, r, s.store("posts", p, null)));
        });
        s.route("PATCH", "v1/posts/{id}", r -> {
            own(s, r, "posts", r.p("id"), "author").put("text", r.f("text")).put("updatedAt", now());
            return ok();
        });
        s.route("DELETE", "v1/posts/{id}", r -> {
            own(s, r, "posts", r.p("id"), "author");
            s.remove("posts", r.p("id"), null);
            s.coll("comments").removeIf(c -> c.get("post").asText().equals(r.p("id")));
            s.coll("likes").removeIf(l -> l.get("post").asText().equals(r.p("id")));
            return ok();
        });
        s.route("GET", "v1/posts/{postId}/likes", r -> {
            visiblePost(s, r, r.p("postId"));
            List<ObjectNode> users = s.coll("likes").stream().filter(l -> l.get("post").asText().equals(r.p("postId")))
                    .map(l -> userSearch(s, r, s.find("tribuneUsers", l.get("liker").asText()))).collect(Collectors.toList());
            return obj("users", page(r, users)).put("count", users.size());
        });
        s.route("POST", "v1/postlikes", r -> {
            ObjectNode p = visiblePost(s, r, r.f("postId"));
            if (!liked(s, r.tid(), id(p))) {
                s.store("likes", M.createObjectNode().put("post", id(p)).put("liker", id(me(r))), null);
                activity(s, p.get("author").asText(), r.tid(), "LIKE", id(p), "پست شما را پسندید", id(p));
            }
            return ok();
        });
        s.route("DELETE", "v1/postlikes/{postId}", r -> {
            me(r);
            s.coll("likes").removeIf(l -> l.get("post").asText().equals(r.p("postId")) && l.get("liker").asText().equals(r.tid()));
            return ok();
        });
        // Newest first; startDate (a createdAt) pages back to older comments; commentId puts that comment first.
        s.route("GET", "v1/posts/{postId}/comments", r -> {
            visiblePost(s, r, r.p("postId"));
            List<ObjectNode> all = s.coll("comments").stream().filter(c -> c.get("post").asText().equals(r.p("postId")) && c.get("parent").isNull())
                    .sorted(Comparator.comparing((ObjectNode c) -> c.get("createdAt").asText()).reversed()).collect(Collectors.toList());
            String before = r.q("startDate");
            List<ObjectNode> out = all.stream().filter(c -> before == null || before.isEmpty() || StubServer.ms(c.get("createdAt").asText()) < StubServer.ms(before))
                    .collect(Collectors.toList());
            ObjectNode wanted = s.find("comments", r.q("commentId"));
            if (wanted != null && out.remove(wanted)) out.add(0, wanted);
            ArrayNode data = M.createArrayNode();
            out.stream().limit(r.qi("limit", 20)).forEach(c -> {
                ObjectNode o = commentJson(s, r, c);
                ArrayNode replies = o.putArray("replies");
                s.coll("comments").stream().filter(x -> x.get("parent").asText().equals(id(c))).forEach(x -> replies.add(commentJson(s, r, x)));
                data.add(o);
            });
            return obj("data", data).put("count", all.size());
        });
        s.route("POST", "v1/comments", r -> {
            ObjectNode p = visiblePost(s, r, r.f("postId"));
            ObjectNode c = comment(s, r, p, null);
            activity(s, p.get("author").asText(), r.tid(), "COMMENT", id(c), r.f("text"), id(p));
            return obj("data", commentJson(s, r, c));
        });
        s.route("POST", "v1/comments/{commentId}/reply", r -> {
            ObjectNode parent = s.find("comments", r.p("commentId"));
            if (parent == null) throw new Fail(404, "no comment");
            ObjectNode c = comment(s, r, visiblePost(s, r, parent.get("post").asText()), id(parent));
            activity(s, parent.get("author").asText(), r.tid(), "REPLY", id(c), r.f("text"), parent.get("post").asText());
            return obj("data", commentJson(s, r, c));
        });
        s.route("DELETE", "v1/comments/{commentId}", r -> deleteComment(s, r, r.p("commentId")));
        s.route("DELETE", "v1/comments/{commentId}/reply", r -> deleteComment(s, r, r.p("commentId")));
        s.route("POST", "v1/posts/{postId}/reports", r -> { me(r); return s.record("reports").on(r); });
        s.route("POST", "v1/comments/{commentId}/reports", r -> { me(r); return s.record("reports").on(r); });
        s.route("POST", "v1/comments/{commentId}/reportReply", r -> { me(r); return s.record("reports").on(r); });
    }

    private static ObjectNode comment(StubServer s, Req r, ObjectNode post, String parent) {
        ObjectNode c = M.createObjectNode().put("post", id(post)).put("author", id(me(r))).put("text", r.f("text")).put("deleted", false);
        c.put("parent", parent);
        return s.store("comments", c, null);
    }

    /** A comment goes when its writer or the post's owner deletes it; its replies go with it. */
    private static ObjectNode deleteComment(StubServer s, Req r, String id) {
        ObjectNode c = s.find("comments", id);
        if (c == null) throw new Fail(404, "no comment");
        ObjectNode post = s.find("posts", c.get("post").asText());
        if (!c.get("author").asText().equals(id(me(r))) && (post == null || !post.get("author").asText().equals(r.tid())))
            throw new Fail(403, "not yours");
        s.remove("comments", id, null);
        s.coll("comments").removeIf(x -> x.get("parent").asText().equals(id));
        return ok();
    }

    private static ObjectNode commentJson(StubServer s, Req r, ObjectNode c) {
        ObjectNode o = c.deepCopy();
        ObjectNode u = userSearch(s, r, s.find("tribuneUsers", c.get("author").asText()));
        o.putObject("user").put("_id", u.get("_id").asText()).put("userName", u.get("userName").asText()).set("avatarPath", u.get("avatarPath"));
        return o;
    }

    private static ObjectNode own(StubServer s, Req r, String coll, String id, String ownerKey) {
        ObjectNode o = s.find(coll, id);
        if (o == null) throw new Fail(404, "not found");
        if (!o.get(ownerKey).asText().equals(id(me(r)))) throw new Fail(403, "not yours");
        return o;
    }

    private static ObjectNode visiblePost(StubServer s, Req r, String id) {
        ObjectNode p = s.find("posts", id);
        if (p == null || !canSee(s, r.tid(), p.get("author").asText())) throw new Fail(404, "no post " + id);
        return p;
    }

    /** The posts the viewer may see that pass the filter, newest first, paged, as {key: [...], count}. */
    private static ObjectNode posts(StubServer s, Req r, String key, Predicate<ObjectNode> filter) {
        List<ObjectNode> list = s.coll("posts").stream().filter(p -> canSee(s, r.tid(), p.get("author").asText()) && filter.test(p))
                .sorted(Comparator.comparing((ObjectNode p) -> p.get("createdAt").asText()).reversed())
                .map(p -> postJson(s, r, p)).collect(Collectors.toList());
        return obj(key, page(r, list)).put("count", list.size());
    }

    private static ObjectNode postJson(StubServer s, Req r, ObjectNode p) {
        ObjectNode o = p.deepCopy().put("deleted", false).put("featured", false).put("isLiked", liked(s, r.tid(), id(p)))
                .put("likes", s.coll("likes").stream().filter(l -> l.get("post").asText().equals(id(p))).count())
                .put("comments", s.coll("comments").stream().filter(c -> c.get("post").asText().equals(id(p))).count());
        o.set("user", userSearch(s, r, s.find("tribuneUsers", p.get("author").asText())));
        return o;
    }

    private static boolean liked(StubServer s, String viewer, String post) {
        return viewer != null && s.coll("likes").stream().anyMatch(l -> l.get("post").asText().equals(post) && l.get("liker").asText().equals(viewer));
    }

    // ---- follows, blocks, activity ----

    private static void follows(StubServer s) {
        s.route("POST", "v1/follow/{userId}", r -> { follow(s, r, r.p("userId")); return ok(); });
        // status: cancel (unfollow or withdraw a request), accept / reject (a request to me), none (unblock), block(ed), follow.
        s.route("PATCH", "v1/follow/{userId}", r -> {
            String me = id(me(r)), them = r.p("userId"), status = String.valueOf(r.f("status"));
            switch (status) {
                case "cancel": s.coll("follows").removeIf(f -> f.get("from").asText().equals(me) && f.get("to").asText().equals(them)); break;
                case "accept": case "allow":
                    edges(s, "to", me, "pending").stream().filter(f -> f.get("from").asText().equals(them)).forEach(f -> f.put("status", "follow"));
                    activity(s, them, me, "FOLLOW_ACCEPT", me, "درخواست شما را پذیرفت", null);
                    break;
                case "reject": case "deny": case "decline":
                    s.coll("follows").removeIf(f -> f.get("from").asText().equals(them) && f.get("to").asText().equals(me));
                    break;
                case "none": s.coll("blocks").removeIf(b -> b.get("from").asText().equals(me) && b.get("to").asText().equals(them)); break;
                case "block": case "blocked": block(s, me, them); break;
                case "follow": case "pending": follow(s, r, them); break;
                default: throw new Fail(400, "unknown status " + status);
            }
            return ok();
        });
        s.route("GET", "v1/follow", r -> followList(s, r, "followers", edges(s, "to", id(me(r)), "pending"), "from"));
        s.route("GET", "v1/follow/followers/{userId}", r -> followList(s, r, "followers", edges(s, "to", r.p("userId"), "follow"), "from"));
        s.route("GET", "v1/follow/followees/{userId}", r -> followList(s, r, "followees", edges(s, "from", r.p("userId"), "follow"), "to"));
        s.route("POST", "v1/block", r -> { block(s, id(me(r)), r.f("userId")); return ok(); });
        s.route("GET", "v1/block", r -> {
            List<ObjectNode> list = s.coll("blocks").stream().filter(b -> b.get("from").asText().equals(id(me(r))))
                    .map(b -> userSearch(s, r, s.find("tribuneUsers", b.get("to").asText()))).collect(Collectors.toList());
            return obj("blockedUsers", page(r, list)).put("count", list.size());
        });
    }

    /** Following a public user is accepted at once; a private user gets a request. */
    private static void follow(StubServer s, Req r, String them) {
        String me = id(me(r));
        ObjectNode t = s.find("tribuneUsers", them);
        if (t == null || me.equals(them) || blocked(s, me, them)) throw new Fail(400, "can't follow");
        if (rel(s, me, them) != null) return;
        boolean open = "public".equals(t.path("status").asText("public"));
        s.store("follows", M.createObjectNode().put("from", me).put("to", them).put("status", open ? "follow" : "pending"), null);
        activity(s, them, me, open ? "FOLLOW" : "FOLLOW_REQUEST", me, open ? "شما را دنبال کرد" : "درخواست دنبال کردن داد", null);
    }

    private static void block(StubServer s, String me, String them) {
        if (s.find("tribuneUsers", them) == null) throw new Fail(404, "no user");
        s.coll("follows").removeIf(f -> f.get("from").asText().equals(me) && f.get("to").asText().equals(them)
                || f.get("from").asText().equals(them) && f.get("to").asText().equals(me));
        if (s.coll("blocks").stream().noneMatch(b -> b.get("from").asText().equals(me) && b.get("to").asText().equals(them)))
            s.store("blocks", M.createObjectNode().put("from", me).put("to", them), null);
    }

    private static ObjectNode followList(StubServer s, Req r, String key, List<ObjectNode> edges, String side) {
        List<ObjectNode> list = edges.stream().map(f -> userSearch(s, r, s.find("tribuneUsers", f.get(side).asText()))).collect(Collectors.toList());
        return obj(key, page(r, list)).put("count", list.size());
    }

    private static List<ObjectNode> edges(StubServer s, String side, String user, String status) {
        return s.coll("follows").stream().filter(f -> f.get(side).asText().equals(user) && f.get("status").asText().equals(status)).collect(Collectors.toList());
    }

    /** The follow from one user to another: "follow" (accepted), "pending" or null. */
    private static String rel(StubServer s, String from, String to) {
        if (from == null) return null;
        return s.coll("follows").stream().filter(f -> f.get("from").asText().equals(from) && f.get("to").asText().equals(to))
                .map(f -> f.get("status").asText()).findFirst().orElse(null);
    }

    /** The same relation as the profile screen reads it: "accept", "pending", "block" or null. */
    private static String relation(StubServer s, String from, String to) {
        if (from == null || to == null) return null;
        if (s.coll("blocks").stream().anyMatch(b -> b.get("from").asText().equals(from) && b.get("to").asText().equals(to))) return "block";
        String rel = rel(s, from, to);
        return "follow".equals(rel) ? "accept" : rel;
    }

    private static boolean blocked(StubServer s, String a, String b) {
        return a != null && s.coll("blocks").stream().anyMatch(x -> x.get("from").asText().equals(a) && x.get("to").asText().equals(b)
                || x.get("from").asText().equals(b) && x.get("to").asText().equals(a));
    }

    /** A public user's posts are seen by all but those blocked; a private user's by followers only. */
    private static boolean canSee(StubServer s, String viewer, String author) {
        if (author.equals(viewer)) return true;
        if (blocked(s, viewer, author)) return false;
        ObjectNode a = s.find("tribuneUsers", author);
        return a != null && ("public".equals(a.path("status").asText("public")) || "follow".equals(rel(s, viewer, author)));
    }

    /** A user as lists show it (UserSearch); relation is the viewer's follow of them ("follow", "pending" or null). */
    private static ObjectNode userSearch(StubServer s, Req r, ObjectNode t) {
        if (t == null) return M.createObjectNode().put("_id", "").put("userName", "");
        ObjectNode o = M.createObjectNode().put("_id", id(t)).put("userName", t.path("userName").asText(""))
                .put("avatarPath", t.path("avatarPath").asText(null)).put("status", t.path("status").asText("public"));
        return o.put("relation", rel(s, r.tid(), id(t)));
    }

    private static void activity(StubServer s, String owner, String actor, String entity, String entityId, String text, String post) {
        if (owner == null || owner.equals(actor)) return;
        s.store("activities", M.createObjectNode().put("owner", owner).put("actor", actor).put("entity", entity).put("entityId", entityId)
                .put("text", text == null ? "" : text).put("post", post).put("read", false), null);
    }

    private static String id(ObjectNode o) { return o.get("_id").asText(); }
}
