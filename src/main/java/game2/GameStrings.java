/*
 * Fills the static text fields inherited from Strings with Vietnamese interface text, but only
 * when initStrings runs, so screens depend on that call having happened first. Most fields get one
 * plain string. Two-entry word arrays split a label into separate words. Several fields are
 * sentence fragments with deliberate leading or trailing spaces, meant to be joined with numbers
 * or names. The only outside state read is GameHelper.clientVariant, which swaps the planet and
 * character name sets when it equals 7.
 */
package game2;

import app.render.GameHelper;

/**
 * Declares no fields or instance state of its own; every name assigned below is an inherited
 * static field, and the subclass relationship is what lets initStrings assign them without
 * qualifying each one with Strings.
 */
public class GameStrings extends Strings {

    /**
     * Assigns every inherited text field in one pass. Calling it again reassigns every field,
     * including the arrays, so screens that kept a reference to an old array keep the old text.
     * The two branches on GameHelper.clientVariant are checked only at call time, so the
     * method must run after that field is set, or run again after it changes.
     */
    public static void initStrings() {
        // Plain assignments like this one have no ordering constraints among themselves; order
        // matters only for the two variant overrides further down, which must follow their
        // defaults.
        confirmPickUpItem = "Bạn có chắc muốn nhặt vật phẩm này không ?";
        luckyNumberWinMsg = "Xin chúc mừng, bạn đã giành được giải thưởng Con số may mắn";
        floor = "tầng";
        luckyNumber = "Con số may mắn";
        luckyNumberLabel = "Con số may mắn";
        notice = "Thông báo";
        autoRevive = "Tự động hồi sinh";
        autoFunction = "Chức năng auto";
        confirmPermanentUnion = "Bạn có chắc muốn kết hợp vĩnh viễn với đệ tử của mình không? Bạn sẽ mất đệ tử, toàn bộ sức mạnh của đệ tử sẽ chuyển thành tiềm năng của bạn";
        permanentUnion = "Hợp thể vĩnh viễn";
        union = "Hợp thể";
        receiveJade = "Nhận ngọc";
        fieldRequired = "Vui lòng nhập đủ thông tin";
        continuePlaying = "Chơi tiếp";
        goHome = "Về nhà";
        status = "Trạng thái";
        attack = "Tấn công";
        defend = "Bảo vệ";
        follow = "Đi theo";
        disciple = "Đệ tử";
        serverOffline = "Máy chủ tắt hoặc mất sóng";
        // The newline is stored as part of the string, so this label and highConfig carry their
        // own line break instead of depending on wrapping; the same applies to every label below
        // that contains \n.
        lowConfig = "Cấu hình\nthấp";
        highConfig = "Cấu hình\ncao";
        downloadData = "Tải dữ liệu";
        cancel = "Hủy";
        playGame = "Chơi game";
        downloadDataPrompt = "Vui lòng tải dữ liệu để chơi";
        noAccount = "Chưa có tài khoản";
        magicChant = "Úm ba la xì bùa...";
        congratsMsg = "Chúc mừng con nhé";
        luckyNextTime = "Chúc con may mắn lần sau";
        futureGemPrompt = "Bạn có đến tương lai ngay bây giờ với giá 1 ngọc không ?";
        speedUp = "Tăng tốc";
        remaining = "Còn lại";
        enableVirtualKeyboard = "Bật bàn phím ảo";
        disableVirtualKeyboard = "Tắt bàn phím ảo";
        virtualKeyboard = "Bàn phím ảo";
        securityCode = "Mã bảo vệ";
        enterSecurityCode = "Nhập mã bảo vệ";
        securityCodeLength = "Mã bảo vệ phải có độ dài là 6 số.";
        createAccountPrompt = "Vui lòng nhập số điện thoại hoặc địa chỉ email,sau đó nhập mật khẩu để tạo tài khoản mới";
        loseAccountWarning = "Bạn sẽ mất tài khoản đang chơi và không thể khôi phục được nếu đổi tài khoản khác, bạn có đồng ý không ?";
        registerProtection = "Đăng kí để bảo vệ tài khoản";
        depositTaskPrompt = "Bạn phải hoàn thành nhiệm vụ tìm ngọc 6 sao mới có thể nạp tiền";
        forumAndTopUpGems = "Diễn đàn và Nạp Ngọc";
        noItemsForSale = "Chưa có vật phẩm rao bán";
        pullUpUpdate = "Kéo lên để cập nhật thêm";
        pullDownUpdate = "Kéo xuống để cập nhật thêm";
        page = "Trang";
        upTop = "Up Top";
        quantity = "Số lượng";
        // sellForGold and sellForJade are the two-line button forms, while sellGold and sellJade
        // below hold the same wording on a single line, so choosing a field also chooses the
        // layout.
        sellForGold = "Bán bằng\nvàng";
        sellForJade = "Bán bằng\n ngọc";
        sellGold = "Bán bằng vàng";
        sellJade = "Bán bằng ngọc";
        cancelConsignLabel = "Hủy\nkí gửi";
        receiveMoney = "Nhận tiền";
        sold = "Đã bán";
        selling = "Đang bán";
        consignLabel = "Kí gửi";
        soundOff = "Tắt âm thanh";
        soundOn = "Bật âm thanh";
        rank = "Hạng";
        chooseServer = "Chọn máy chủ";
        dynamic = "Năng động";
        registering = "Đang đăng ký";
        sendingMessage = "Đang gửi tin nhắn..";
        messageSent = "Đã gửi tin nhắn, xin chờ tin nhắn xác nhận.";
        sendFailedCheck = "Không thể gởi tin nhắn. Xin kiểm tra tiền và thử khởi động lại game.";
        sendSuccess = "Gửi tin nhắn thành công";
        sendFailed = "Không thể gửi tin nhắn";
        predictionSent = "Chúc mừng bạn đã gởi tin nhắn dự đoán thành công.";
        sendUnsuccessful = "Tin nhắn gửi không thành công.";
        passwordLength = "Mật khẩu phải có độ dài là 6 ký tự.";
        securityPasswordDigitsOnly = "Mật khẩu bảo vệ chỉ cho nhập số.";
        enterSecurityPassword = "Nhập mật khẩu bảo vệ";
        changeAccount = "Đổi tài khoản";
        hasPlayedAccount = "Bạn đã từng chơi và có tài khoản Ngọc Rồng Online";
        // Begins with a space and ends with the question mark, so appending it directly after
        // hasPlayedAccount yields one correctly spaced question.
        sinceBefore = " từ trước ?";
        emailOrPhoneMissing = "Bạn chưa nhập email hoặc số di động.";
        passwordMissing = "Bạn chưa nhập mật khẩu";
        accountNameLength = "Tên tài khoản phải nhiều hơn 5 ký tự";
        invalidPhone = "Số di động không hợp lệ. Xin nhập theo mẫu 0912345678 hoặc 84918765432";
        invalidEmail = "Email không hợp lệ. Xin nhập theo mẫu tencuaban@yahoo.com hoặc tencuaban@gmail.com";
        registerNewAccount = "Đăng ký\ntài khoản\nmới";
        chooseServerLabel = "Chọn\nmáy chủ";
        forgotPassword = "Quên M.khầu";
        password = "Mật khẩu";
        // One sentence split across two entries: entry 0 ends mid-sentence and entry 1 finishes
        // it, giving two short lines instead of one long one.
        noAccountMenuHint = new String[]{"Chưa có tài khoản xin", "chọn menu đăng ký."};
        message = "Tin nhắn";
        // Splits the message label into its two words, the same two-entry pattern used by
        // bagWords, areaWords and the clan word arrays further down.
        messageWords = new String[]{"Tin", "nhắn"};
        noMessages = "Không có tin nhắn";
        removeProtectionPrompt = "Bạn có muốn huỷ chức năng bảo vệ tài khoản không ?";
        recoverPasswordTip = "Kiểm tra chính xác để lấy lại được tài khoản nếu sau này quên mật khẩu\n";
        phoneNumber = "Số di động";
        emailAddress = "Địa chỉ mail";
        accountAbbrev = "TK";
        passwordAbbrev = "MK";
        recoverPasswordUrl = "Để lấy lại mật khẩu, xin vui lòng vào website http://game.example/matkhau";
        gameTitle = "Ngọc rồng";
        character = "Nhân vật";
        account = "Tài khoản";
        serverAccount = "Tài khoản máy chủ";
        charNameMissing = "Bạn chưa nhập tên nhân vật";
        charNameTooShort = "Tên nhân vật quá ngắn";
        charNameTooLong = "Tên nhân vật không được quá 15 kí tự";
        charNeedRename = "Nhân vật cần đổi tên";
        enterName = "Tên nhân vật";
        logIn = "Đăng nhập";
        loginShort = "Đ.Nhập";
        register = "Đăng ký";
        transferTo = "Dịch \nchuyển tới";
        revengeLabel = "Trả thù";
        wait = "Chờ";
        pleaseWait = "Xin chờ";
        connecting = "Đang kết nối";
        logging = "Đang đăng nhập";
        noEnemy = "Không có kẻ thù";
        loadingWithDots = "Đang tải... ";
        loading = "Đang tải ";
        choose = "Chọn";
        errorRestart = "Có lỗi xảy ra, xin vui lòng khởi động lại game.";
        errorOccurred = "Có lỗi xảy ra.";
        connectionLost = "Mất kết nối với máy chủ ";
        connectError = "Không thể kết nối, xin kiểm tra lại GPRS/3G/Wifi.";
        update = "Cập nhật";
        changeArea = "Đổi khu vực";
        chooseArea = "Chọn khu vực";
        websiteForum = "Website\ndiễn đàn";
        server = "Máy chủ";
        planet = "Hành tinh";
        // The only link between a tab position and its label is the array index, so reordering
        // these five entries changes which label index 0 through 4 shows.
        menuTabs = new String[]{"Hành trang", "Kỹ năng", "Tiềm năng", "Thông tin", "Trang bị"};
        // Entry 0 is empty, and entries 1 and 2 end with a colon and a space so a value can follow
        // directly on the same line.
        raceLabels = new String[]{"", "Dân tộc: ", "Tóc: "};
        // The default set is assigned unconditionally first, so the variant check below can only
        // override it and never leaves mapNames unset.
        mapNames = new String[]{"Trái đất", "Namếc", "Xayda"};
        // In variant 7, the planet names are replaced after the default assignment.
        // Both arrays have three entries, so code that indexes mapNames by planet must keep
        // working with either set. The replacement must come after the default line or the default
        // would win.
        if (GameHelper.clientVariant == 7) {
            mapNames = new String[]{"Rồng đất", "Rồng xanh", "Rồng đỏ"};
        }
        // Ten menu entries addressed purely by position, so inserting an entry shifts the meaning
        // of every index after it.
        actionMenu = new String[]{"Thách đấu", "Luyện tập", "Cừu sát", "Kết bạn", "Mời vào bang", "Phục hồi", "Xem thông tin", "Chat riêng", "Mời vào tộc", "Chặn xin vào tộc"};
        // commandPairsFull on the next line inserts the pair "Bang","Hội" at index 3, which moves
        // "Chức","Năng" from index 3 here to index 4 there; code switching between the two arrays
        // cannot reuse one index for that entry.
        commandPairs = new String[][]{{"Nhiệm", "Vụ"}, {"Hành", "Trang"}, {"Kỹ", "Năng"}, {"Chức", "Năng"}};
        commandPairsFull = new String[][]{{"Nhiệm", "Vụ"}, {"Hành", "Trang"}, {"Kỹ", "Năng"}, {"Bang", "Hội"}, {"Chức", "Năng"}};
        // statusPairsShort keeps only the first two pairs and drops "Hành","Trang" at index 2, so
        // indices 0 and 1 mean the same thing in both arrays.
        statusPairs = new String[][]{{"Đệ", "Tử"}, {"Trạng", "Thái"}, {"Hành", "Trang"}};
        statusPairsShort = new String[][]{{"Đệ", "Tử"}, {"Trạng", "Thái"}};
        // These five labels correspond one to one with addKeyDigits, giving letter keys Q W E R T
        // against number keys 7 8 9 1 3. The two arrays must stay the same length and in the same
        // order.
        addKeyLetters = new String[]{"Vào\nphím Q", "Vào\nphím W", "Vào\nphím E", "Vào\nphím R", "Vào\nphím T"};
        addKeyDigits = new String[]{"Vào\nphím 7", "Vào\nphím 8", "Vào\nphím 9", "Vào\nphím 1", "Vào\nphím 3"};
        powerNotUpgraded = "Chiêu đánh hiện tại của bạn chưa nâng cấp độ";
        senzuExhausted = "Đã hết đậu thần. Cậu hãy về thu hoạch thêm";
        inThisArea = "Bạn đang ở khu vực này";
        // Entries 0 to 2 are fragments whose spaces fit a join of the form part0 + name + part1 +
        // place + part2, ending in a full stop. Entry 3 is a standalone sentence rather than a
        // fragment.
        questHintParts = new String[]{"Hãy đi tìm ", " ở ", " để nhận nhiệm vụ.", "Bạn đã hoàn thành hết nhiệm vụ phiên bản này, vui lòng chờ cho đến khi ra phiên bản tiếp theo."};
        // The last option contains two newlines, giving three lines, and its cost is written into
        // the text, so a price change means editing this string.
        deathOptions = new String[]{"Kiệt sức", "Chờ", "Về nhà", "Hồi sinh\nngay\n(1 ngọc)"};
        tabNames = new String[]{"Bản đồ", "Nhiệm vụ", "Gia tộc"};
        // Thirteen independent single-sentence tips with no line breaks, so the array length of 13
        // is the number of tips available.
        senzuDescriptions = new String[]{
            "Đậu thần dùng để tăng KI và HP ngay lập tức",
            "Bạn chỉ mang theo người được 10 hạt đậu. Nếu muốn mang nhiều hơn, hãy xin từ bạn bè trong Bang",
            "Tất cả các sách kỹ năng đều có thể học miễn phí tại Quy Lão Kame, khi bạn có đủ điểm tiềm năng",
            "Bạn không thể bay, dùng kỹ năng, nếu hết KI",
            "Tấn công quái vật cùng bạn bè trong Bang sẽ mang lại nhiều điểm tiềm năng hơn đánh một mình",
            "Tập luyện với bạn bè tại khu vực thích hợp sẽ mang lại nhiều điểm tiềm năng hơn đánh quái vật",
            "Khi được nâng cấp, đậu thần sẽ phục hồi nhiều HP và KI hơn",
            "Vào trò chơi đều đặn mỗi ngày để nhận được Ngọc miễn phí",
            "Đùi gà sẽ phục hồi 100% HP, KI. Cà chua phục hồi 100% KI. Cà rốt phục hồi 100% HP",
            "Cây đậu thần kết một hạt sau một thời gian, cho dù bạn đang offline",
            "Sau 3 ngày không tham gia trò chơi, bạn sẽ bị giảm sức mạnh do lười luyện tập",
            "Bạn sẽ giảm thể lực khi đánh quái, nhưng sẽ tăng lại thể lực khi không đánh nữa",
            "Khi nào hết ngọc, bạn hãy đến chỗ Bò Mộng"
        };
        classJoinTip = "Sau khi gia nhập vào lớp học, thì có thể nhận nhiệm vụ từ hiệu trưởng";
        serialNumber = "Số seri";
        cardCode = "Mã thẻ";
        cardTopUpHint = "Nạp thẻ Vina, Mobi, Viettel, Gate";
        cardTopUp = "Nạp thẻ";
        enterSerial = "Vui lòng nhập số serial";
        enterCode = "Vui lòng nhập mã code";
        // billionUnit and millionUnit are short suffixes for large numbers, kept brief so
        // abbreviated amounts stay narrow.
        billionUnit = "Tỉ";
        millionUnit = "Tr";
        menu = "Menu";
        // close and back, assigned further down, hold identical text, as do cancel and
        // cancelAction and the choose, selectLabel, chooseA and chooseB group. Because they are
        // separate fields, one can change without affecting the others.
        close = "Đóng";
        on = "Bật";
        off = "Tắt";
        activate = "Kích hoạt";
        clear = "Xóa";
        view = "Xem";
        continueAction = "Tiếp tục";
        next = "Tiếp theo";
        use = "Sử dụng";
        sort = "Sắp xếp";
        yes = "Có";
        no = "Không";
        exit = "Thoát";
        chat = "Chat";
        ok = "OK";
        retry = "Thử lại";
        discard = "Bỏ";
        remember = "Nhớ";
        agree = "Đồng ý";
        cancelAction = "Hủy";
        selectLabel = "Chọn";
        enter = "Đi vào";
        openLink = "Mở link";
        quitPrompt = "Bạn có muốn thoát game không ?";
        createNew = "Tạo mới";
        back = "Đóng";
        locked = "Đã khóa";
        kill = "Tiêu diệt";
        catchBeast = "Bắt tà thú";
        notLocked = "Không khóa";
        gold = "vàng";
        jade = "ngọc";
        // currentPoints ends with a space so a number can follow it, and startAttackingYou starts
        // with a space so a name can precede it.
        currentPoints = "Điểm hiếu chiến của bạn hiện tại là ";
        startAttackingYou = " bắt đầu cừu sát bạn";
        notEnoughKi = "Không đủ KI để sử dụng";
        youReceived = "Bạn nhận được";
        // These time-unit words pair with timeSuffix further down, which fits after a duration
        // built from them.
        month = "tháng";
        week = "tuần";
        day = "ngày";
        hour = "giờ";
        second = "giây";
        minute = "phút";
        youLearned = "Bạn học được ";
        friends = "Bạn bè";
        enemies = "Kẻ thù";
        noFriends = "Không có bạn bè";
        worldChat = "Chat thế giới";
        changeFlagLabel = "Đổi cờ";
        config = "Cấu hình";
        high = "Cao";
        medium = "Vừa";
        low = "Thấp";
        increaseGraphics = "Tăng đồ họa (cho máy mạnh)";
        reduceGraphics = "Giảm đồ họa (cho máy yếu)";
        disableServerNotice = "Tắt thông báo từ máy chủ";
        enableServerNotice = "Bật thông báo từ máy chủ";
        treasureChest = "Rương đồ";
        chestItemWords = new String[]{"Rương", "Đồ"};
        bagWords = new String[]{"Hành", "Trang"};
        combineWords = new String[]{"Kết", "hợp"};
        mapWords = new String[]{"Bản", "đồ"};
        itemGiveWords = new String[]{"Item", "cho"};
        itemReceiveWords = new String[]{"Item", "nhận"};
        areaWords = new String[]{"Khu", "Vực"};
        area = "Khu vực";
        map = "Bản đồ";
        itemReceive = "Item nhận";
        item = "Item";
        give = "Cho";
        receive = "Nhận";
        noMapForArea = "Chưa có bản đồ cho khu vực này";
        goToMapSpot = "Hãy đến vị trí chớp nháy trên bản đồ để làm nhiệm vụ";
        forEarth = "Dành cho Trái Đất\n";
        forNamek = "Dành cho Namếc\n";
        forSayda = "Dành cho Sayda\n";
        expiry = "Hạn dùng";
        powerRequest = "Sức mạnh yêu cầu";
        yourPower = "Sức mạnh của bạn";
        used = "Đã dùng";
        slotSymbol = "ô";
        forever = "vĩnh viễn";
        notUpgraded = "Chưa nâng cấp";
        cannotUpgrade = "Không thể nâng cấp";
        upgrade = "Nâng cấp";
        upgrading = "Đang nâng cấp";
        assignKeyShortcut = "Gán ô\nphím tắt";
        // Ends with a trailing space so a slot number can be appended directly after the label.
        goToSlot = "Vào ô\nthứ ";
        storeInChest = "Cất vào\nrương";
        storeInChestShort = "Cất vào rương";
        pressHashChat = "Nhấn phím # để chat";
        pressCChat = "Nhấn phím c để chat";
        talk = "Nói chuyện";
        missLabel = "Hụt";
        donateLabel = "Cho";
        receiveLabel = "Nhận";
        pressTwice = "Nhấn 2 lần";
        canHarvestLabel = "Có thể thu hoạch";
        // The parenthesis is left open because the caller adds text after it and must close it.
        // pressHashAccept on the next line follows the same pattern.
        pressYAccept = "Nhấn Y để đồng ý (";
        pressHashAccept = "Nhấn # để đồng ý (";
        restartUpdateData = "Xin khởi động lại game để cập nhật dữ liệu";
        online = "Đang online";
        offline = "Đang offline";
        friend = "Kết bạn";
        chatPlayer = "Chat player";
        chatWith = "Chat với";
        clanPoints = "Điểm bang";
        giveSenzu = "Cho đậu";
        receiveSenzu = "Nhận đậu";
        requestSenzu = "Xin đậu";
        // Leading space so the word can follow a count directly, giving text such as a number
        // followed by this suffix.
        times = " lần";
        received = "Đã nhận";
        power = "Sức mạnh";
        joinDate = "Ngày gia nhập";
        clanLeader = "Bang chủ";
        viceLeader = "Phó bang";
        powerPoints = "Điểm sức mạnh";
        member = "Thành viên";
        memberWords = new String[]{"Thành", "viên"};
        clanChatWords = new String[]{"Chat", "bang"};
        leaveClanWords = new String[]{"Rời", "bang"};
        createClanWords = new String[]{"Lập", "bang"};
        findClanWords = new String[]{"Tìm", "bang"};
        sloganWords = new String[]{"Khẩu", "hiệu"};
        emblemWords = new String[]{"Biểu", "tượng"};
        requestSenzuWords = new String[]{"Xin", "đậu"};
        level = "Cấp";
        foundingDate = "Ngày thành lập: ";
        clanList = "Danh sách bang";
        create = "Lập";
        find = "Tìm";
        leave = "Rời";
        noClan = "Chưa vào bang";
        // Five line fragments; entries 1 to 4 begin with a space and entry 0 does not. Joined in
        // order they read as one message, and shown one per row they keep a one-space indent after
        // the first line.
        clanInfoLines = new String[]{"Hiện tại bang chỉ có", " 1 thành viên là bạn.", " Xin chờ có người xin vào.", " Bạn có thể chọn vào nhân vật", " khác để mời họ vào bang"};
        enterClanName = "Nhập tên bang";
        clanName = "Tên bang";
        clanChat = "Chat bang";
        enterNameToCreate = "Nhập tên bang cần tạo";
        enterClanSloganLabel = "Nhập khẩu hiệu bang";
        wantJoinClan = "Bạn có muốn xin vào bang ";
        chooseEmblem = "Chọn biểu tượng bang";
        joinClan = "Xin vào\nbang";
        viewMembers = "Xem thành\nviên";
        promoteDeputy = "Phong\nphó bang";
        promoteLeader = "Phong\nchủ bang";
        demote = "Cắt chức";
        removeMemberLabel = "Loại thành viên";
        enterClanNameMsg = "Bạn hãy nhập tên bang";
        enterClanSloganMsg = "Bạn hãy nhập khẩu hiệu bang";
        clanNotFound = "Không tìm thấy bang";
        timeSuffix = "trước";
        searchingClan = "Đang tìm bang";
        trade = "Giao dịch";
        tradeNotLocked = " chưa khóa giao dịch";
        tradeNotLockedShort = "Chưa khóa giao dịch";
        tradeLocked = " đã khóa giao dịch";
        tradeLockedShort = "Đã khóa giao dịch";
        lockTrade = "Khóa giao dịch";
        waitingOpponentLock = "Chờ đối thủ khóa";
        pressDone = "Nhất nút 'Xong'";
        dropOnGround = "Bỏ ra đất";
        split = "Tách";
        done = "Xong";
        opponent = "Đối phương";
        you = "Bạn";
        lock = "Khóa";
        tradeAmount = "Số tiền giao dịch";
        takeOut = "Lấy ra";
        remove = "Bỏ ra";
        useForPet = "Sử dụng\ncho\nđệ tử";
        withdrawCoins = "Rút xu";
        depositCoins = "Cất xu";
        transferCoins = "Chuyển xu";
        storeInto = "Cất vào";
        sell = "Bán";
        sellMany = "Bán nhiều";
        sellAll = "Bán hết";
        buy = "Mua";
        buyMany = "Mua nhiều";
        enterTradeAmount = "Nhập số tiền muốn giao dịch";
        enterAmount = "Nhập số tiền";
        wrongAmount = "Nhập sai số tiền, vui lòng nhập lại";
        notEnoughMoney = "Bạn không đủ tiền, vui lòng nhập lại";
        enterQuantityToTrade = "Nhập số lượng muốn giao dịch";
        enterQuantity = "Nhập số lượng";
        wrongQuantity = "Nhập sai số lượng, vui lòng nhập lại";
        alreadyHaveItem = "Đã có vật phẩm này";
        unlockBeforeUsing = "Vui lòng mở khóa trước khi sử dụng vật phẩm để giao dịch";
        origin = "gốc";
        need = "cần";
        needCapital = "Cần";
        free = "Miễn phí";
        freeShort = "Miễn";
        fee = "phí";
        chooseItem = "Chọn vật phẩm";
        random = "Bất kì";
        hello = "Xin chào!";
        whatToBuy = "Cậu muốn mua gì?";
        whatToLearn = "Con muốn học gì?";
        confirmTradeItems = "Bạn có chắc muốn giao dịch với những vật phẩm trên không ?";
        learnWith = "Học với";
        buyWith = "Mua bằng";
        cannotWhileKo = "Không thể thực hiện khi đang kiệt sức";
        useToCombine = "Sử dụng\nđể\nkết hợp";
        useToTrade = "Sử dụng\nđể\ngiao dịch";
        notEnoughJadeWorldChat = "Bạn không đủ ngọc để chat kênh thế giới";
        worldChatCost = "Chat kênh thế giới (5 ngọc)";
        // Leading space so the requesting player's name can be put directly in front of the
        // question.
        tradeRequest = " muốn giao dịch với bạn, bạn có đồng ý không ?";
        justUpgraded = "Bạn vừa nâng cấp ";
        toLevel = " sang cấp ";
        potentialToLearn = "tiềm năng để học";
        potentialPoints = "Điểm tiềm năng";
        achievementPoints = "Điểm thành tích";
        increase = "tăng";
        increaseCap = "Tăng";
        // onlyHave and practiceMore frame a number: onlyHave + "50" + practiceMore + required
        // amount gives "Bạn chỉ có 50 điểm tiềm năng. Hãy luyện tập thêm để có đủ " followed by
        // the target.
        onlyHave = "Bạn chỉ có ";
        practiceMore = " điểm tiềm năng. Hãy luyện tập thêm để có đủ ";
        // wantToUse, potentialToIncrease and one of the five question endings build a
        // confirmation; for example wantToUse + "1000" + potentialToIncrease + "20" + hpQuestion
        // gives "Bạn có muốn dùng 1000 tiềm năng để tăng vào 20 HP không?".
        wantToUse = "Bạn có muốn dùng ";
        potentialToIncrease = " tiềm năng để tăng vào ";
        // Each of the five question endings starts with a space, so any of them can follow the
        // amount directly; adding a new stat needs the same leading space.
        hpQuestion = " HP không?";
        kiQuestion = " KI không?";
        attackQuestion = " sức đánh không?";
        armorQuestion = " giáp không?";
        critQuestion = " chí mạng không?";
        // whenHave and upgradeFree surround an amount, and secretTechniqueHint begins with a full
        // stop so it can end that sentence before adding its own.
        whenHave = "Khi có ";
        upgradeFree = " tiềm năng, bạn sẽ được nâng cấp miễn phí ";
        secretTechniqueHint = ". Ngoài ra bạn có thể mua Bí Kíp từ Urôn để học nhanh";
        hp = "HP";
        ki = "KI";
        attackStat = "Sức đánh";
        armorStat = "Giáp";
        stamina = "Thể lực";
        criticalStat = "Chí mạng";
        levelLabel = "Cấp độ";
        kiConsumed = "KI tiêu hao: ";
        speed = "Tốc độ";
        milliseconds = "miligiây";
        maxLevelReached = "Đã đạt cấp tối đa";
        nextLevelNeeds = "Cấp kế cần ";
        potential = "tiềm năng";
        notLearned = "Chưa học";
        toLearnNeed = "Để học cần ";
        learn = "Học";
        // The amounts 20 HP, 20 MP and 1 power are fixed inside these texts, so they stay correct
        // only while they agree with the actual increase.
        increaseHpBase = "để tăng 20 HP gốc";
        increaseMpBase = "để tăng 20 MP gốc";
        increasePowerBase = "để tăng 1 sức mạnh gốc";
        // Each row lines up with the entry at the same index in mapNames. Row 0 goes with "Trái
        // đất", row 1 with "Namếc" and row 2 with "Xayda".
        characterNames = new String[][]{{"Gohan", "Krillin", "Yamcha"}, {"Ốc tiêu", "Pocollo", "Kami"}, {"Cađic", "Rađic", "Kakalot"}};
        // This is the same variant 7 switch as for mapNames, applied to characterNames.
        // The replacement keeps the 3 by 3 shape, one row per planet in the order of mapNames,
        // so any edit has to keep both sets the same shape.
        if (GameHelper.clientVariant == 7) {
            characterNames = new String[][]{{"Hango", "Linkhi", "Chayam"}, {"Deden", "Cololo", "Mika"}, {"Tageve", "Ditra", "Rotkaka"}};
        }
        hpKiFull = "HP và KI đã đầy, không cần dùng đậu thần";
        missionLocation = "Địa điểm nhiệm vụ";
        noMission = "Không có nhiệm vụ";
        completedReward = "Hoàn thành, thưởng ";
        achievementMission = "Nhiệm vụ thành tích";
        equipment = "Trang bị";
        whatToDo = "Bạn muốn làm gì";
        chooseDestination = "Chọn nơi muốn đến";
        chooseA = "Chọn";
        chooseB = "Chọn";
        chooseHideWorldChat = "Chọn để ẩn chat thế giới";
        chooseShowWorldChat = "Chọn để hiện chat thế giới";
        newGame = "Chơi mới";
        playAccount = "Chơi TK";
        // Final assignment; the method has no return value, and every field it sets is reassigned
        // in full on each call.
        notRegistered = "Chưa đăng ký";
    }
}
