/*
 * Fills the shared static text fields of Strings with the Indonesian wording of the game's
 * interface: menus, prompts, errors, tab captions, hints and name suggestions. The single method,
 * loadStrings, must run before any code reads these fields, because until then they hold whatever
 * Strings itself gives them. Every statement stores a literal and none reads another field, so the
 * assignments can run in any order. Some entries are whole messages. Others are fragments to be
 * joined with other text, captions split over two rows, or parallel arrays whose indexes must stay
 * in step.
 */
package game2;

/**
 * Declares no fields of its own. Every assignment names Strings directly, so the values land in
 * the static fields shared through Strings and not in anything tied to this subclass.
 */
public class StringTable
extends Strings {
    /**
     * Each call builds new array objects, so a second run replaces every array field, while
     * references taken before the call still point at the previous arrays with the same text.
     * String fields get the same literals again, so repeated calls change no visible text.
     */
    public static void loadStrings() {
        Strings.confirmSelectItem = "Yakin ingin memilih barang ini ?";
        Strings.luckyNumberReward = "Hadiah Selamat , Andari has memenangkan Angka keberuntungan";
        Strings.level = "Tingkat";
        Strings.shiftedTo = "bergeser ke";
        Strings.luckyNumberResult = "Hasil angka keberuntungan";
        Strings.luckyNumber = "Nomor keberuntungan";
        Strings.notice = "Pemberitahuan";
        Strings.autoRebirth = "Auto terlahir kembali";
        Strings.autoFunction = "Auto fungsi";
        Strings.fusionForeverWarning = "Apakah kamu yakin fusion selamanya dengan muridmu? Kamu akan kehilangan muridmu, dan semua power muridmu kan ditambahkan ke potensial anda";
        Strings.fusionForever = "Fusion selama-lamanya";
        // The trailing space is part of the value, so text appended straight after it stays one
        // space apart. downloading works the same way.
        Strings.fusionDance = "Fusion dance ";
        Strings.fieldRequired = "Masukkan informasi lengkap";
        Strings.continueLabel = "Terus";
        Strings.goHome = "Pulang";
        Strings.statusLabel = "Status";
        Strings.attackLabel = "Serang";
        Strings.protectLabel = "Lindungi";
        Strings.joinLabel = "Ikut";
        Strings.discipleLabel = "Murid";
        Strings.connectFailed = "Koneksi gagal, harap coba kembali";
        // A newline splits a caption over two rows, here "Grafik" over "rendah". The same marker
        // appears in many labels below, and a caption meant to stay on one row must not contain
        // it.
        Strings.graphicsLow = "Grafik\nrendah";
        Strings.graphicsHigh = "Grafik\ntinggi";
        Strings.downloadLabel = "Download";
        Strings.cancelLabel = "Batal";
        Strings.playGame = "Main game";
        Strings.downloadDataHint = "Harap download data untuk main";
        Strings.noAccount = "Tidak memiliki account";
        Strings.abracadabra = "Abracadabra...";
        Strings.congratsDear = "Selamat sayangku";
        Strings.goodLuckNextTime = "Semoga beruntung lain kali sayangku";
        // The one-gem price is written into the sentence itself, as in reviveOptions and
        // worldChatGem, so the shown cost changes only when these literals are edited.
        Strings.futureGemPrompt = "Apakah kamu ingin ke masa depan dengan 1 gem?";
        Strings.speedUp = "Naikkan kecepatan";
        Strings.remaining = "Sisa";
        Strings.analogOn = "Nyalakan analog";
        Strings.analogOff = "Matikan analog";
        Strings.analog = "Analog";
        Strings.passwordSupplies = "Persediaan Sandi";
        Strings.enterSecurityPassword = "Masukkan password keamanan";
        // The limits stated here and in the later password, account-name and character-name
        // messages (six digits, six characters, more than five, at most fifteen letters) are plain
        // text. Nothing in this method checks or reads them, so they must be kept in step with the
        // code that applies the limits.
        Strings.securityPasswordRule = "Password keamanan harus berupa 6 angka";
        Strings.enterPhoneOrEmail = "Harap masukkan nomor HP atau email, kemudian masukkan password untuk membuat account baru";
        Strings.loseAccountWarning = "Kamu akan kehilangan account kamu selamanya jika kamu berganti ke account yang lain. Apakah kamu setuju?";
        Strings.registerToProtect = "Daftar untuk melindungi account";
        Strings.needDragonBallForRecharge = "Kamu harus menyelesaikan misi mencari Dragon Ball bintang 6 untuk recharge";
        Strings.forumAndBuyGems = "Forum and Beli lebih gems";
        Strings.noItemToBuy = "Tidak ada item untuk dibeli";
        Strings.pressUpForMore = "Tekan atas untuk mendapatkan lebih banyak";
        Strings.pressDownForMore = "Tekan bawah untuk mendapatkan lebih banyak";
        Strings.pageLabel = "Halaman";
        Strings.toTop = "Ke atas";
        Strings.unusual = "Tidak lazim";
        // handOverWithGem and handOverWithGold break onto a second row after "dengan", while
        // giveWithGold and giveWithGem stay on one row. The two pairs therefore take different
        // caption heights.
        Strings.handOverWithGem = "Serahkan dengan\ngem";
        Strings.giveWithGold = "Beri dengan gold";
        Strings.giveWithGem = "Beri dengan gem";
        Strings.handOverWithGold = "Serahkan dengan\ngold";
        Strings.cancelHandOver = "Batal\nmenyerahkan";
        Strings.takeMoney = "Ambil\nuang";
        Strings.sold = "Terjual";
        Strings.selling = "Menjual";
        Strings.handOver = "Serahkan";
        Strings.soundOff = "Suara mati";
        Strings.soundOn = "Suara nyala";
        Strings.noEnemy = "Tidak ada musuh";
        Strings.selectServer = "Pilih server";
        Strings.rank = "Peringkat";
        // The leading and trailing spaces are stored with the text, so whatever is joined on
        // either side gets a gap without extra padding. clanPoint and achievementPoint use the
        // same form.
        Strings.activePoint = " Active point ";
        Strings.registering = "Mendaftar";
        Strings.sendingMessage = "Mengirim pesan...";
        Strings.messageSentWait = "Pesan terkirim, harap tunggu konfirmasi";
        Strings.messageFailedCheck = "Pesan tidak bisa dikirim. Harap periksa account anda dan mulai kembali game-nya";
        Strings.userForDisciple = "User untuk\nmurid";
        Strings.messageSent = "Pesan terkirim";
        Strings.messageFailed = "Pesan tidak bisa dikirim";
        Strings.messageSuccessPredicted = "Selamat, kamu baru saja berhasil mengirim pesan yang diprediksi.";
        Strings.messageSendFailed = "Pengiriman pesan gagal.";
        Strings.passwordMinLength = "Password harus sepanjang 6 karakter (huruf)";
        Strings.passwordNumbersOnly = "Masukkan nomor untuk password pribadi saja";
        Strings.enterPersonalPassword = "Masukkan password pribadi";
        Strings.selectAccount = "Pilih akun";
        Strings.playedBeforeQuestion = "Apakah kamu telah bermain dan memiliki account pada server Dragon Ball Online sebelumnya?";
        Strings.previously = "sebelumnya?";
        Strings.emailOrPhoneMissing = "Email atau nomor HP tidak dimasukkan";
        Strings.passwordMissing = "Password tidak dimasukkan";
        Strings.accountNameTooShort = "Nama account harus lebih panjang dari 5 karakter";
        // Both messages quote sample inputs inline. The samples are only text and define nothing
        // about which formats are accepted.
        Strings.phoneInvalid = "Nomor HP tidak berlaku. Harap masukkan dengan format berikut: 0912345678 atau 84918765432";
        Strings.emailInvalid = "Email tidak berlaku. Harap masukkan seperti format berikut: yournamehere@yahoo.com atau yournamehere@gmail.com";
        // The trailing newline here, and on forgotPassword and recoverAccountHint, leaves a line
        // break at the end, so anything appended starts on a new row.
        Strings.registerNewAccount = "Daftarkan account\nbaru\n";
        Strings.selectServerButton = "Pilih\nserver";
        Strings.forgotPassword = "Lupa pass\n";
        Strings.passwordLabel = "Password";
        // Two rows of one hint are stored as separate entries rather than joined with a newline,
        // so code showing the hint has to draw both indexes.
        Strings.noAccountHint = new String[]{"Tidak memiliki account? Harap", "memilih menu daftar"};
        Strings.messageLabel = "Pesan";
        Strings.messageTabs = new String[]{"Pesan", ""};
        Strings.noMessages = "Tidak ada pesan";
        Strings.cancelAccountProtect = "Apakah kamu ingin membatalkan fungsi perlindungan account";
        Strings.recoverAccountHint = "Harap periksa informasi account dengan baik untuk me-recover account. Jika lupa password\n";
        Strings.phoneNumber = "Nomor HP";
        Strings.emailLabel = "Email";
        Strings.accLabel = "Acc";
        Strings.pwdLabel = "Pwd";
        Strings.passwordRecoverSite = "Untuk me-recover password harap kunjungi website http://game.example/matkhau";
        Strings.dragonBallTitle = "Dragon Ball";
        Strings.characterLabel = "Karakter";
        Strings.account = "Account";
        Strings.accountServer = "Server account";
        Strings.charNameMissing = "Nama karakter tidak dimasukkan";
        Strings.charNameTooShort = "Nama karakter terlalu pendek";
        Strings.charNameTooLong = "Nama karakter tidak bisa lebih dari 15 huruf";
        Strings.charNameMustChange = "Nama karakter harus diganti";
        Strings.enterName = "Nama karakter";
        // logIn and loginLabel hold the same word, as do other fields further down, such as
        // cancelLabel and cancelAction, selectLabel, chooseLabel, pick, pickAgain and pickLabel,
        // moveToChest and moveToChestAlt, and wrongAmount and wrongAmountRetry. Each field is a
        // separate literal, so editing one never changes another.
        Strings.logIn = "Masuk";
        Strings.loginLabel = "Masuk";
        Strings.registerLabel = "Daftar";
        Strings.revenge = "Balas dendam";
        Strings.waitLabel = "Tunggu";
        Strings.pleaseWait = "Harap tunggu";
        Strings.connecting = "Menyambung";
        Strings.logging = "Logging";
        Strings.loading = "Loading...";
        Strings.downloading = "Downloading ";
        Strings.selectServerLabel = "Pilih server";
        Strings.errorRestart = "Error! Harap ulang kembali game.";
        Strings.errorLabel = "Error!";
        Strings.connectionLost = "Koneksi terputus";
        Strings.connectError = "Tidak bisa terhubung, harap periksa jaringan GPRS/3G/Wifi";
        Strings.updateLabel = "Update";
        Strings.changeZone = "Ubah zona";
        Strings.selectZone = "Pilih zona";
        Strings.websiteForum = "Website\nforum";
        Strings.serverLabel = "Server";
        Strings.planetLabel = "Planet";
        // Five single-string captions, from the inventory tab at index 0 to the equipment tab at
        // index 4. Unlike the tab tables below, they are not split into two rows.
        Strings.tabNames = new String[]{"Inventory", "Kriya", "Potential", "Info", "Perlengkapan"};
        Strings.hairLabels = new String[]{"", "Planit:", "Rambut:"};
        // Three races in this order. characterNames below and the earthOnly, namekianOnly and
        // saiyanOnly messages use the same order.
        Strings.mapNames = new String[]{"Earth", "Namekian", "Saiyan"};
        // Ten entries that carry no key besides their position. Inserting or reordering entries
        // shifts every later index; for example, "Informasi" would move from 6.
        Strings.playerActions = new String[]{"Tantangan", "Praktek", "PK", "Tambah teman", "Undang clan", "Recover", "Informasi", "Chat pribadi", "Undang ke clan", "Blok undangan ke clan"};
        // Each inner pair is the top and bottom row of one tab caption, with a hyphen where a word
        // is broken, as in "Inven-" over "tory". The table has four tabs; menuTabsWithClan inserts "Clan"
        // as the fourth of five.
        Strings.menuTabsBasic = new String[][]{{"Quest", ""}, {"Inven-", "tory"}, {"Skill", ""}, {"Func-", "tion"}};
        Strings.menuTabsWithClan = new String[][]{{"Quest", ""}, {"Inven-", "tory"}, {"Skill", ""}, {"Clan", ""}, {"Func-", "tion"}};
        // discipleTabsShort repeats the first two pairs of discipleTabs and drops the inventory
        // pair.
        Strings.discipleTabs = new String[][]{{"Dis-", "ciple"}, {"Status", ""}, {"Inven-", "tory"}};
        Strings.discipleTabsShort = new String[][]{{"Dis-", "ciple"}, {"Status", ""}};
        // The two arrays are parallel. Index 0 pairs Q with 7, then W with 8, E with 9, R with 1
        // and T with 3, so one index selects the letter form or the digit form of the same entry.
        Strings.addKeysQwert = new String[]{"Tambah\nQ", "Tambah\nW", "Tambah\nE", "Tambah\nR", "Tambah\nT"};
        Strings.addKeysNumeric = new String[]{"Tambah\n7", "Tambah\n8", "Tambah\n9", "Tambah\n1", "Tambah\n3"};
        Strings.skillNoPoints = "Teknik seranganmu tidak menambah point";
        Strings.senzuOut = "Senzu Bean habis. Datang kembali untuk mengambil lagi";
        Strings.alreadyHere = "Kamu sudah di daerah ini";
        // Five pieces. The first three are words that other text goes between when one sentence is
        // built. The last two are the halves of a separate message saying every quest is done and
        // asking the player to wait.
        Strings.questFoundParts = new String[]{"Fenemukan", "di", "untuk menerima quest.", "Kamu telah menyelesaikan semua quest di versi ini", "harap menunggu versi yang akan datang."};
        // Index 0 says HP has run out. Indexes 1 to 3 are wait, return home, and revive now for
        // one gem, the last split over two rows.
        Strings.reviveOptions = new String[]{"Darah habis", "Tunggu", "Kembali ke rumah", "Revive sekarang\n(1 gem)"};
        // The second caption breaks inside a word with the hyphen starting the lower row. In the
        // pair tables, the hyphen ends the top row instead.
        Strings.mapTabs = new String[]{"Peta", "Penca\n-rian", "Clan"};
        // Seventeen entries. Several begin in lower case or stop mid-thought and continue a
        // neighbour, such as index 11 after index 10 and index 13 after index 12, so dropping or
        // shuffling single entries can split a sentence.
        Strings.tips = new String[]{"Minta dari teman clanmu", "Semua skill bisa dipelajari dengan gratis di Kame-Sennin", "Jika kamu mempunya potential points yang cukup", "Kamu tidak bisa terbang atau menggunakan skill jika KI habis", "Serang monster dengan teman clan akan mendapatkan potential points lebih daripada latihan sendiri", "Berlatih bersama teman di zona yang tepat akan memberi potential points lebih daripada menyerang monster", "Saat diupgrade", "Senzu bean akan mengisi lebih banyak HP dan KI", "Log in setiap hari untuk mendapatkan Gem gratis", "Paha ayam akan mengisi HP dan KI sebanyak 100%. Tomat mengisi 100% KI. Wortel mengisi 100% HP.", "Pohon Senzu Bean akan berbuah secara berkala", "meskipun kamu offline", "Jika kamu tidak log in dalam 3 hari", "powermu akan menurun karena kemalasanmu", "Kekuatanmu akan berkurang saat menyerang monster", "tapi akan bertambah jika kamu berhenti", "Kehabisan Gem? Cari NPC Bora"};
        Strings.classJoinQuest = "Setelah bergabung di kelas, kamu akan menerima quest dari Kepala Sekolah";
        Strings.serialNumber = "Nomor seri";
        Strings.cardCode = "Kode kartu";
        Strings.payCardsList = "Pay Vina, Mobi, Viettel, VTC";
        Strings.cardPayment = "Kartu bayar";
        Strings.enterSerial = "Harap masukkan nomor seri";
        Strings.enterCardCode = "Harap masukkan kode kartu";
        // The abbreviated words for billion and million amounts.
        Strings.billionUnit = "bil";
        Strings.millionUnit = "mil";
        Strings.menu = "Menu";
        Strings.close = "Tutup";
        Strings.selectLabel = "Pilih";
        Strings.chooseLabel = "Pilih";
        Strings.turnOn = "Nyalakan";
        Strings.clear = "Clear";
        Strings.view = "Lihat";
        Strings.next = "Lanjut";
        Strings.following = "Berikut";
        Strings.use = "Pakai";
        Strings.sort = "Sortir";
        Strings.yes = "Ya";
        Strings.no = "Tidak";
        Strings.exit = "Keluar";
        Strings.chatButton = "Chat";
        Strings.ok = "OK";
        Strings.retry = "Coba kembali";
        Strings.uncheck = "Uncheck";
        Strings.remember = "Ingat";
        Strings.accept = "Terima";
        Strings.cancelAction = "Batal";
        Strings.pick = "Pilih";
        Strings.enter = "Enter";
        Strings.openLink = "Buka link";
        Strings.quitPrompt = "Apakah kamu mau berhenti?";
        Strings.newCharacter = "Karakter baru";
        Strings.back = "Kembali";
        Strings.lockedLabel = "Terkunci";
        Strings.kill = "Bunuh";
        Strings.killBoss = "Bunuh boss";
        Strings.noKey = "Tidak ada kunci";
        Strings.goldLabel = "gold";
        Strings.gemLabel = "gem";
        Strings.pkPointIs = "PK Point kamu adalah";
        Strings.attacksYou = "menyerangmu";
        Strings.notEnoughKi = "Tidak cukup KI";
        Strings.youReceive = "Kamu menerima";
        // Singular time-unit words. timeSuffix further down holds "lalu", the word meaning ago,
        // for placing after a duration.
        Strings.month = "bulan";
        Strings.week = "minggu";
        Strings.day = "hari";
        Strings.hour = "jam";
        Strings.second = "detik";
        Strings.minute = "menit";
        Strings.youLearned = "Kamu telah mempelajari";
        Strings.friend = "Teman";
        Strings.enemy = "Musuh";
        Strings.noFriend = "Tidak ada teman";
        Strings.worldChat = "World chat";
        Strings.changeFlag = "Ganti bendera";
        Strings.options = "Pilihan";
        Strings.high = "Tinggi";
        Strings.medium = "Sedang";
        Strings.low = "Rendah";
        Strings.raiseResolution = "Naikkan resolusi (device kuat)";
        Strings.lowerResolution = "Turunkan resolusi (device lemah)";
        Strings.turnOffServerNotice = "Matikan pemberitahuan Server";
        Strings.turnOnServerNotice = "Hidupkan pemberitahuan Server";
        Strings.chest = "Peti";
        // From here on, each two-entry array is the top and bottom row of one caption, in the same
        // form as the inner pairs of menuTabsBasic.
        Strings.chestTabs = new String[]{"Peti", ""};
        Strings.inventoryTabs = new String[]{"Inven-", "taris"};
        Strings.connectTabs = new String[]{"mengga-", "bungkan"};
        Strings.mapTabs2 = new String[]{"Peta", ""};
        Strings.giveTabs = new String[]{"membe-", "rikan"};
        Strings.receiveTabs = new String[]{"mene-", "rima"};
        Strings.zoneTabs = new String[]{"Zona", ""};
        Strings.zoneLabel = "Zona";
        Strings.mapLabel = "Peta";
        Strings.receiveItem = "Terima item";
        Strings.itemLabel = "Item";
        Strings.giveLabel = "Beri";
        Strings.receiveLabel = "Terima";
        Strings.noMapForArea = "Tidak ada peta untuk area ini";
        Strings.goToMapBlink = "Pergi ke titik berkedip di peta untuk pencarian";
        // Each race-limited message ends in a newline, so text added after it begins on a new row.
        Strings.earthOnly = "Hanya untuk Bumi\n";
        Strings.namekianOnly = "Hanya untuk Namekian\n";
        Strings.saiyanOnly = "Hanya untuk Saiyan\n";
        Strings.expire = "Expire";
        Strings.powerRequired = "Power dibutuhkan";
        Strings.yourPower = "Power kamu";
        Strings.used = "Dipakai";
        Strings.place = "tempat";
        Strings.forever = "selamanya";
        Strings.notUpgraded = "Tidak diupgrade";
        Strings.cannotUpgrade = "Tidak bisa upgrade";
        Strings.upgrade = "Upgrade";
        Strings.upgrading = "Sedang mengupgrade";
        Strings.addShortcut = "Tambahkan\nShort cut";
        Strings.inPlace = "di\ntempat";
        Strings.moveToChest = "Pindahkan ke peti";
        Strings.moveToChestAlt = "Pindahkan ke peti";
        // Alternate prompts for two key layouts, one using the hash key and one a letter key. The
        // accept pair further down ends with an open parenthesis, so each of those is a prefix
        // that appended text completes.
        Strings.pressHashChat = "Tekan # untuk chat";
        Strings.pressCChat = "Tekan c untuk chat";
        Strings.chatLabel = "Chat";
        Strings.missed = "Meleset";
        Strings.donate = "Sumbang";
        Strings.receive = "Terima";
        Strings.pressTwice = "Tekan dua kali";
        Strings.canHarvest = "Bisa memanen";
        Strings.pressYAccept = "Tekan Y untuk terima (";
        Strings.pressHashAccept = "Tekan # untuk terima (";
        Strings.restartGame = "Harap ulangi game";
        Strings.online = "Online";
        Strings.offline = "Offline";
        Strings.friendLabel = "Berteman";
        Strings.chatWithPlayer = "Chat dengan pemain";
        Strings.chatWith = "Chat dengan";
        Strings.clanPoint = " Clan's point ";
        Strings.giveBean = "Berikan bean";
        Strings.receiveBean = "Terima bean";
        Strings.requestBean = "Minta bean";
        Strings.timeLabel = "waktu";
        Strings.accepted = "Diterima";
        Strings.powerLabel = "Power";
        Strings.joinDate = "Tanggal bergabung";
        Strings.clanLeader = "Pemimpin Clan";
        Strings.clanDeputy = "Wakil pemimpin clan";
        Strings.powerPoints = "Power points";
        Strings.members = "Anggota";
        Strings.membersTabs = new String[]{"Anggota", ""};
        Strings.chatClanTabs = new String[]{"Chat", "clan"};
        Strings.leaveTabs = new String[]{"Menin-", "ggalkan"};
        Strings.createClanTabs = new String[]{"Memb-", "uat"};
        Strings.findClanTabs = new String[]{"Mene-", "mukan"};
        // sloganTabs and iconTabs each hold a single row, so unlike the other caption arrays they
        // have no index 1.
        Strings.sloganTabs = new String[]{"Slogan"};
        Strings.iconTabs = new String[]{"Icon"};
        Strings.requestBeanTabs = new String[]{"Permintaan", "kacang"};
        Strings.levelLabel = "Level";
        Strings.clanBirthday = "Ulang tahun clan";
        Strings.clanList = "Daftar clan";
        Strings.create = "Buat";
        Strings.search = "Cari";
        Strings.go = "Pergi";
        Strings.notInClan = "Tidak bergabung dengan clan";
        // Five rows of hint text stored as separate entries. The rows continue each other: row 1
        // completes row 0, and row 4 completes row 3.
        Strings.clanEmptyHint = new String[]{"Kamulah satu-satunya", "anggota klan ini", "Seseorang bisa meminta untuk bergabung", "Kamu bisa memilih pemain lain", "untuk mengundang mereka ke clan"};
        Strings.enterClanName = "Masukkan nama clan";
        Strings.clanNameLabel = "Nama clan";
        Strings.clanChat = "Chat clan";
        Strings.enterClanNameToCreate = "Masukkan nama clan yang ingin kamu buat";
        Strings.enterSlogan = "Masukkan slogan clan";
        Strings.joinClanQuestion = "Apakah kamu ingin bergabung dengan clan?";
        Strings.pickClanIcon = "Pilih icon clan";
        Strings.clanJoinRequest = "Permintaan bergabung ke clan";
        Strings.viewClanMembers = "Lihat anggota clan";
        // Both command labels end with a newline, like the race-limited messages above.
        Strings.commandDeputy = "Memerintah wakil pemimpin\n";
        Strings.commandLeader = "Memerintah pemimpin\n";
        Strings.disband = "Bubarkan";
        Strings.expelMember = "Keluarkan anggota";
        Strings.enterClanNameNeeded = "Harap masukkan nama clan";
        Strings.enterSloganNeeded = "Harap masukkan slogan clan";
        Strings.clanNotFound = "Tidak bisa menemukan clan";
        Strings.timeSuffix = "lalu";
        Strings.searchingClan = "Mencari clan";
        Strings.exchange = "Bertukar";
        Strings.notLocked = "Tidak mengunci transaksi";
        Strings.notLockedTrade = "Transaksi tidak terkunci";
        Strings.tradeLocked = "Transaksi terkunci";
        Strings.tradeLockedOut = "Transaksi dikunci";
        Strings.lockTrade = "Kunci transaksi";
        Strings.waitingLock = "Menunggu lawan mengunci transaksi";
        Strings.pressDone = "Tekan 'Selesai'";
        Strings.throwLabel = "Lempar";
        Strings.shareLabel = "Bagi";
        Strings.done = "Selesai";
        Strings.opponent = "Lawan";
        Strings.you = "Kamu";
        Strings.lock = "Kunci";
        Strings.tradeAmount = "Jumlah Transaksi";
        Strings.leave = "Keluar";
        Strings.leaveLabel = "Tinggalkan";
        Strings.withdrawGold = "Tarik gold";
        Strings.depositGold = "Deposit gold";
        Strings.transferGold = "Transfer gold";
        Strings.depositLabel = "Deposit";
        Strings.sell = "Jual";
        Strings.sellMany = "Jual banyak";
        Strings.sellAll = "Jual semua";
        Strings.buy = "Beli";
        Strings.buyMany = "Beli banyak";
        Strings.enterMoneyToTrade = "Masukkan uang untuk bertransaksi";
        Strings.enterMoney = "Masukkan uang";
        Strings.wrongAmount = "Jumlah salah, harap ulang kembali";
        Strings.notEnoughMoney = "Uang tidak cukup, harap ulang kembali";
        Strings.enterExchangeAmount = "Masukkan jumlah yang hendak ditukarkan";
        Strings.enterAmount = "Masukkan jumlah";
        Strings.wrongAmountRetry = "Jumlah salah, harap ulang kembali";
        Strings.alreadyHaveItem = "Kamu telah memiliki item ini";
        Strings.unlockBeforeExchange = "Harap diunlock sebelum bertukar item ini";
        Strings.basic = "Dasar";
        Strings.need = "butuh";
        Strings.needCap = "Butuh";
        Strings.freeChoice = "Bebas";
        Strings.freeLabel = "Gratis";
        Strings.empty = "";
        Strings.pickItem = "Pilih item";
        Strings.random = "Acak";
        Strings.hello = "Halo!";
        Strings.whatBuy = "Apa yang ingin kamu beli?";
        Strings.whatLearn = "Apa yang ingin kamu pelajari?";
        Strings.confirmExchange = "Apakah kamu yakin ingin bertukar dengan item ini?";
        Strings.learnWith = "Belajar dengan";
        Strings.buyWith = "Beli dengan";
        Strings.cannotDoDead = "Kamu tidak bisa melakukan ini saat mati";
        Strings.useForCombo = "Gunakan untuk kombinasi";
        Strings.useForExchange = "Gunakan untuk bertukar";
        Strings.notEnoughGemWorld = "Tidak cukup gem untuk chat di world channel";
        Strings.worldChatGem = "Chat di world channel (5 gem)";
        Strings.wantsExchange = "ingin bertukar dengan kamu, terima?";
        Strings.justUpgraded = "Kamu baru saja mengupgrade";
        Strings.to = "ke";
        Strings.potentialPts = "potential pts";
        Strings.potentialPoints = "Potential points";
        Strings.achievementPoint = " Achievement point ";
        Strings.increased = "bertambah";
        Strings.increasedCap = "Bertambah";
        // youOnlyHave and potentialMoreTrain frame an amount between them. wantUsePotential and
        // potentialAddFor do the same, and one of the endings below completes the question.
        Strings.youOnlyHave = "Kamu hanya memiliki";
        Strings.potentialMoreTrain = "potential points. Mari latihan lagi untuk mendapatkannya.";
        Strings.wantUsePotential = "Apakah kamu ingin menggunakan";
        Strings.potentialAddFor = "potential pts untuk ditambahkan";
        // Five endings, one each for HP, KI, attack, armor and critical. vitalityLabel further
        // down has no matching ending.
        Strings.forHp = "untuk HP?";
        Strings.forKi = "untuk KI?";
        Strings.forAttack = "untuk serangan?";
        Strings.forArmor = "untuk armor?";
        Strings.forCritical = "untuk critical?";
        Strings.whenYouHave = "Saat kamu punya";
        Strings.potentialUpgradeFree = "potential points, kamu bisa meng-upgrade dengan gratis";
        Strings.alsoBuyRecipe = "Disamping itu kamu bisa membeli resep di Uron untuk belajar dengan cepat";
        Strings.hpLabel = "HP";
        Strings.kiLabel = "KI";
        Strings.attackShort = "Serang";
        Strings.armorLabel = "Armor";
        Strings.vitalityLabel = "Vitality";
        Strings.criticalLabel = "Critical";
        Strings.levelText = "Level";
        Strings.kiUsage = "Pemakaian KI:";
        Strings.speedLabel = "Speed (alternatively, Kecepatan)";
        Strings.milliseconds = "milidetik";
        Strings.maxLevelReached = "Level maksimum tercapai";
        Strings.nextLevelNeeded = "Level berikut dibutuhkan";
        Strings.potentialWord = "potential";
        Strings.notLearned = "Belum dipelajari";
        Strings.needShort = "Butuh";
        Strings.learnLabel = "Belajar";
        // The amounts 20 and 1 are part of these texts. Nothing here ties them to the values
        // actually granted.
        Strings.get20Hp = "untuk mendapatkan 20 HP";
        Strings.get20Mp = "untuk mendapatkan 20 MP";
        Strings.get1Power = "untuk mendapatkan 1 power point";
        // One row per race in the mapNames order, Earth, Namekian and Saiyan, with three name
        // suggestions in each row.
        Strings.characterNames = new String[][]{{"Gohan", "Krillin", "Yamcha"}, {"Dende", "Piccolo", "Kami"}, {"Vegeta", "Raditz", "Kakarot"}};
        Strings.fullHpKiNoBean = "HP dan KI penuh, tidak perlu menggunakan bean";
        Strings.questPlace = "Tempat quest";
        Strings.noQuest = "Kamu tidak memiliki quest.";
        Strings.questReward = "Hadiah karena selesai";
        Strings.questAchievement = "Quest achievement";
        // Holds the same word as tabNames index 4, but as a separate literal.
        Strings.equipment = "Perlengkapan";
        Strings.whatDoYou = "Apa yang ingin kamu lakukan";
        Strings.pickAgain = "Pilih";
        Strings.pickLabel = "Pilih";
        Strings.pickDestination = "Pilih tujuanmu";
        // The disable and enable prompts for the world channel are separate literals with
        // different wording, so each can be edited alone.
        Strings.disableWorldChannel = "OK untuk menonaktifkan Dunia Saluran";
        Strings.enableWorldChannel = "OK untuk menyalakan world channel";
        Strings.newGame = "Game baru";
        Strings.playAccount = "Account bermain";
        Strings.notRegisteredYet = "Tidak mendaftar belum";
    }
}
